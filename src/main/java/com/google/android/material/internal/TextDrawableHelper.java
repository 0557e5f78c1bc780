/*
 * Owns the TextPaint for text drawn inside a drawable, applies a TextAppearance to it, and caches
 * one measured text width. The delegate is held weakly, so the helper does not keep it alive.
 * Font-load callbacks mark the width dirty and notify the delegate, and the next getTextWidth call
 * then remeasures.
 */
package com.google.android.material.internal;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextPaint;

import java.lang.ref.WeakReference;

import com.google.android.material.resources.TextAppearance;
import com.google.android.material.resources.TextAppearanceFontCallback;

public class TextDrawableHelper {

    private final TextPaint paint = new TextPaint(TextPaint.ANTI_ALIAS_FLAG);
    private TextAppearance textAppearance;
    /**
     * Typeface loading may finish after setTextAppearance returns, so these callbacks invalidate
     * the width and ask the delegate to resize.
     */
    private final TextAppearanceFontCallback typefaceCallback = new TextAppearanceFontCallback() {
        @Override
        public void onFontRetrievalFailed(int reason) {
            dirty = true;
            TextDrawableDelegate delegate = TextDrawableHelper.this.delegate.get();
            if (delegate != null) {
                delegate.onTextSizeChange();
            }
        }

        @Override
        public void onFontRetrieved(Typeface tf, boolean isFallback) {
            // A fallback typeface leaves the cached width and the delegate untouched.
            if (isFallback) {
                return;
            }
            dirty = true;
            TextDrawableDelegate delegate = TextDrawableHelper.this.delegate.get();
            if (delegate != null) {
                delegate.onTextSizeChange();
            }
        }
    };
    /**
     * Starts true so the first getTextWidth call measures.
     */
    private boolean dirty = true;
    private float lastWidth;
    /**
     * Starts as a reference to null, so get() returns null until a delegate is set.
     */
    private WeakReference<TextDrawableDelegate> delegate = new WeakReference<>(null);

    public TextDrawableHelper(TextDrawableDelegate delegate) {
        setDelegate(delegate);
    }

    /**
     * Null text measures as 0 width.
     */
    private float measureText(CharSequence text) {
        if (text == null) {
            return 0;
        }
        return paint.measureText(text, 0, text.length());
    }

    public TextAppearance getTextAppearance() {
        return textAppearance;
    }

    /**
     * The live paint is returned; changes made through it do not mark the width dirty.
     */
    public TextPaint getTextPaint() {
        return paint;
    }

    /**
     * One cached value covers all strings, so callers must call setTextWidthDirty(true) when the
     * text changes.
     */
    public float getTextWidth(String text) {
        if (!dirty) {
            return lastWidth;
        }

        lastWidth = measureText(text);
        dirty = false;
        return lastWidth;
    }

    public void setDelegate(TextDrawableDelegate delegate) {
        this.delegate = new WeakReference<>(delegate);
    }

    public void setTextAppearance(TextAppearance textAppearance, Context context) {
        // Compared by identity. Null clears the text appearance but leaves the paint's current
        // typeface and the cached width.
        if(this.textAppearance != textAppearance) {
            this.textAppearance = textAppearance;
            if(textAppearance != null) {
                textAppearance.updateMeasureState(context, paint, typefaceCallback);
                TextDrawableDelegate delegate = this.delegate.get();
                if (delegate != null) {
                    // The delegate's drawable state is copied into the paint between the measure
                    // and draw updates, so the draw state reflects the current states.
                    paint.drawableState = delegate.getState();
                }
                textAppearance.updateDrawState(context, paint, typefaceCallback);
                dirty = true;
            }

            // The delegate is notified even when the appearance is cleared to null.
            TextDrawableDelegate delegate = this.delegate.get();
            if (delegate != null) {
                delegate.onTextSizeChange();
                delegate.onStateChange(delegate.getState());
            }
        }
    }

    public void setTextWidthDirty(boolean dirty) {
        this.dirty = dirty;
    }

    public void updateTextPaintDrawState(Context context) {
        // Requires a non-null text appearance, set through setTextAppearance first.
        textAppearance.updateDrawState(context, paint, typefaceCallback);
    }

    public interface TextDrawableDelegate {

        void onTextSizeChange();

        int[] getState();

        boolean onStateChange(int[] state);
    }
}
