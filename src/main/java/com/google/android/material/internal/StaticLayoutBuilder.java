/*
 * Builds a StaticLayout from text, a paint and a width, with fluent setters for alignment,
 * ellipsizing, line limit, spacing, hyphenation, direction and an optional configurer. Callers get
 * an instance from obtain, chain setters, then call build once the settings are final. On API 23
 * and up build uses StaticLayout.Builder. Below that it calls a reflected constructor, and that
 * constructor and its text direction are cached in static fields shared by every instance.
 * Failures on the reflective path come back as StaticLayoutException.
 */
package com.google.android.material.internal;

import android.os.Build;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextDirectionHeuristic;
import android.text.TextDirectionHeuristics;
import android.text.TextPaint;
import android.text.TextUtils;

import androidx.core.util.Preconditions;

import java.lang.reflect.Constructor;

final class StaticLayoutBuilder {
    private CharSequence text;
    private final TextPaint paint;
    private final int width;
    private int start;
    private int end;
    private Layout.Alignment alignment;
    private int maxLines;
    private float spacingAdd;
    private float spacingMult;
    private int hyphenationFrequency;
    private boolean includePad;
    private TextUtils.TruncateAt ellipsize;
    private StaticLayoutBuilderConfigurer callback;

    /**
     * build applies this only when maxLines is above 1, so single-line layouts never get
     * hyphenation set.
     */
    static final int DEFAULT_HYPHENATION_FREQUENCY =
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                    ? StaticLayout.HYPHENATION_FREQUENCY_NORMAL : StaticLayout.HYPHENATION_FREQUENCY_NONE;

    /**
     * On the Builder path this picks the RTL or LTR text direction and right-aligns single-line
     * text.
     */
    private boolean rtl;

    /**
     * Static and set only after the constructor lookup succeeds, so a failed lookup is retried on
     * the next build.
     */
    private static boolean initialized;

    /**
     * Cached alongside layoutConstructor and reused by every later fallback build.
     */
    private static Object textDir;

    /**
     * Defaults cover the whole text range, normal alignment, unlimited lines, no extra spacing
     * (add 0, multiplier 1), included padding and no ellipsizing.
     */
    private StaticLayoutBuilder(CharSequence text, TextPaint paint, int width) {
        this.text = text;
        this.paint = paint;
        this.width = width;
        this.start = 0;
        this.end = text.length();
        this.alignment = Layout.Alignment.ALIGN_NORMAL;
        this.maxLines = Integer.MAX_VALUE;
        this.spacingAdd = 0.0F;
        this.spacingMult = 1.0F;
        this.hyphenationFrequency = DEFAULT_HYPHENATION_FREQUENCY;
        this.includePad = true;
        this.ellipsize = null;
    }

    /**
     * Returns a new builder on each call, so no state carries between callers except the static
     * reflection cache.
     */
    public static StaticLayoutBuilder obtain(CharSequence charSequence, TextPaint paint, int width) {
        return new StaticLayoutBuilder(charSequence, paint, width);
    }

    // Looks up the hidden StaticLayout constructor used where StaticLayout.Builder is unavailable.
    private void ensureLayoutConstructor() throws StaticLayoutException {
        if (initialized) {
            return;
        }
        try {
            boolean isBidi = (rtl) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
            textDir = isBidi ? TextDirectionHeuristics.RTL : TextDirectionHeuristics.LTR;

            Class<?>[] signature = new Class<?>[] {
                    CharSequence.class, int.class, int.class, TextPaint.class, int.class,
                    Layout.Alignment.class, TextDirectionHeuristic.class, float.class, float.class,
                    boolean.class, TextUtils.TruncateAt.class, int.class, int.class
            };
            layoutConstructor = StaticLayout.class.getDeclaredConstructor(signature);
            layoutConstructor.setAccessible(true);
            initialized = true;
        } catch (Exception e) {
            throw new StaticLayoutException(e);
        }
    }

    public StaticLayoutBuilder setAlignment(Layout.Alignment alignment) {
        this.alignment = alignment;
        return this;
    }

    public StaticLayoutBuilder setEllipsize(TextUtils.TruncateAt ellipsize) {
        this.ellipsize = ellipsize;
        return this;
    }

    public StaticLayoutBuilder setHyphenationFrequency(int hyphenationFrequency) {
        this.hyphenationFrequency = hyphenationFrequency;
        return this;
    }

    public StaticLayoutBuilder setIncludePad(boolean includePad) {
        this.includePad = includePad;
        return this;
    }

    public StaticLayoutBuilder setRtl(boolean rtl) {
        this.rtl = rtl;
        return this;
    }

    public StaticLayoutBuilder setLineSpacing(float spacingAdd, float spacingMult) {
        this.spacingAdd = spacingAdd;
        this.spacingMult = spacingMult;
        return this;
    }

    public StaticLayoutBuilder setMaxLines(int maxLines) {
        this.maxLines = maxLines;
        return this;
    }

    public StaticLayoutBuilder setCallback(StaticLayoutBuilderConfigurer callback) {
        this.callback = callback;
        return this;
    }

    public StaticLayout build() throws StaticLayoutException {
        if (text == null) {
            text = "";
        }

        // Negative widths are clamped, so a width of -5 lays out at 0.
        int textWidth = Math.max(0, width);

        // The local copy receives the ellipsized text, which keeps the text field unchanged.
        CharSequence text = this.text;

        // Single-line text is cut to fit the width before layout, so the ellipsis is built into
        // the characters.
        if (maxLines == 1) {
            text = TextUtils.ellipsize(this.text, paint, textWidth, ellipsize);
        }
        // Ellipsizing can shorten the text, so the range end follows it: a 40-character string cut
        // to 12 characters gives end 12.
        end = Math.min(text.length(), end);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (rtl && maxLines == 1) {
                alignment = Layout.Alignment.ALIGN_OPPOSITE;
            }

            StaticLayout.Builder layout =
                    StaticLayout.Builder.obtain(text, start, end, paint, textWidth);
            layout.setAlignment(alignment)
                    .setIncludePad(includePad)
                    .setTextDirection(rtl ? TextDirectionHeuristics.RTL : TextDirectionHeuristics.LTR);
            if (ellipsize != null) {
                layout.setEllipsize(ellipsize);
            }
            layout.setMaxLines(maxLines);
            // Line spacing is set only when it differs from the defaults of 0 added and 1.0 times.
            if(spacingAdd != 0 || spacingMult != 1) {
                layout.setLineSpacing(spacingAdd, spacingMult);
            }
            if(maxLines > 1) {
                layout.setHyphenationFrequency(hyphenationFrequency);
            }
            // The configurer runs after every setting above, so it can override any of them before
            // build.
            if(callback != null) {
                callback.configure(layout);
            }
            return layout.build();
        }else {
            // Below API 23 there is no StaticLayout.Builder, so the reflected constructor is used
            // instead.
            ensureLayoutConstructor();

            try {
                // Arguments follow the reflected signature order; textWidth is passed twice, the
                // second time as the ellipsized width, followed by the line limit.
                return Preconditions.checkNotNull(layoutConstructor).newInstance(
                        text,
                        start,
                        end,
                        paint,
                        textWidth,
                        alignment,
                        Preconditions.checkNotNull(textDir),
                        1.0F,
                        0.0F,
                        includePad,
                        null,
                        textWidth,
                        maxLines
                );
            } catch (Exception e) {
                throw new StaticLayoutException(e);
            }
        }
    }

    private static Constructor<StaticLayout> layoutConstructor;

    /**
     * The message puts fixed text in front of the cause's message, and the cause is kept for its
     * stack trace.
     */
    static class StaticLayoutException extends Exception {
        StaticLayoutException(Throwable cause) {
            super("Error thrown initializing StaticLayout " + cause.getMessage(), cause);
        }
    }
}
