/*
 * Arranges child views in wrapped lines, and the orientation setting decides whether line length
 * and thickness map to width or height. A single FlowSettings object holds the XML attributes, the
 * setter values and the constraints of the current measure pass, and it is handed to every
 * FlowItem and to each FlowArranger step. onMeasure rebuilds the items and rows lists from scratch
 * on each pass, and onLayout only reads the rows left by the latest measure, so layout relies on
 * measure having run first. Each public setter stores its value in the settings and then requests
 * a new layout.
 */
package com.learn.language.customview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewDebug;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.garmedor.learnhindi.R;

import app.flow.FlowArranger;
import app.flow.FlowItem;
import app.flow.FlowRow;
import app.flow.FlowSettings;

import java.util.ArrayList;
import java.util.List;

/*
    onMeasure measures the visible child views and wraps each one in a FlowItem that holds its size.
    The arranger then groups the items into lines (FlowRow) and computes their positions, and
    onLayout places every child at the offset of its row plus the offset of its item.
 */
public class FlowLayout extends ViewGroup {

    /**
     * Created as a field initializer, so it exists before initAttributes runs but is still null
     * while the ViewGroup super constructor runs; see getLayoutDirection.
     */
    private final FlowSettings settings = new FlowSettings();

    /**
     * Lines built by FlowArranger.fillLines in the last onMeasure; onLayout walks them to place
     * the children.
     */
    List<FlowRow> rows = new ArrayList<>();
    /**
     * One entry for each child that was not GONE at the last measure, in child order; cleared at
     * the start of each onMeasure.
     */
    List<FlowItem> items = new ArrayList<>();

    public FlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(context, attrs);
    }

    private void initAttributes(Context context, AttributeSet attrs) {
        // An absent attribute gives 0, false or 0.0.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.FlowLayoutAttrs);

        try {
            settings.setOrientation(a.getInteger(R.styleable.FlowLayoutAttrs_android_orientation, 0));
            settings.setMaxLines(a.getInteger(R.styleable.FlowLayoutAttrs_flowMaxLines, 0));
            settings.setLeftToRight(a.getBoolean(R.styleable.FlowLayoutAttrs_flowForceLeftToRight, false));
            settings.setWeightSum(a.getFloat(R.styleable.FlowLayoutAttrs_flowWeightSum, 0.0F));
            settings.setGravity(a.getInteger(R.styleable.FlowLayoutAttrs_android_gravity, 0));

            // Falls back to the direction the view already has, so an absent flowLayoutDirection
            // leaves it unchanged; the overridden setLayoutDirection also copies the value into
            // settings.
            setLayoutDirection(a.getInteger(R.styleable.FlowLayoutAttrs_flowLayoutDirection, super.getLayoutDirection()));
        } finally {
            // Recycled in finally so the TypedArray is released even if a read throws.
            a.recycle();
        }
    }

    @Override
    protected FlowLayoutParams generateDefaultLayoutParams() {
        // Children added without params wrap their content, with zero margins, newLine false and
        // gravity 0.
        return new FlowLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    public FlowLayoutParams generateLayoutParams(AttributeSet attrs) {
        return new FlowLayoutParams(getContext(), attrs);
    }

    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        // Returning false makes ViewGroup convert foreign params through
        // generateLayoutParams(LayoutParams) when a child is added, which keeps the
        // FlowLayoutParams casts in onMeasure and onLayout valid.
        return p instanceof FlowLayoutParams;
    }

    @Override
    protected FlowLayoutParams generateLayoutParams(LayoutParams p) {
        // The constructor parameter's static type is ViewGroup.LayoutParams, so only width and
        // height carry over; margins start at zero, newLine at false and gravity at 0.
        return new FlowLayoutParams(p);
    }

    @Override
    protected boolean drawChild(Canvas canvas, View child, long drawingTime) {
        return super.drawChild(canvas, child, drawingTime);
    }

    /**
     * Returns the gravity set through {@link #setGravity(int gravity)}.
     *
     * @see #setGravity(int)
     */
    public int getGravity() {
        return settings.getGravity();
    }


    @Override
    public int getLayoutDirection() {
        // Field initializers run only after the super constructor returns, so a call made while
        // View is still being constructed sees settings as null and gets the framework value
        // instead.
        return settings == null ?
                super.getLayoutDirection() :
                settings.getLayoutDirection();
    }

    public int getMaxLines() {
        return settings.getMaxLines();
    }

    public int getOrientation() {
        return settings.getOrientation();
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Lay out all children.
        for (int i = 0, rowsCount = rows.size(); i < rowsCount; i++) {
            final FlowRow row = rows.get(i);

            for (int c = 0, size = row.getItems().size(); c < size; ++c) {
                final FlowItem item = row.getItems().get(c);

                final View view = item.getView();

                final FlowLayoutParams lp = (FlowLayoutParams) view.getLayoutParams();

                // Each edge adds the parent padding, the row offset, the item offset within its
                // row and the child's own margin; the size comes from the item, which measureRow
                // also forced on the child. For example, paddingLeft 8, row x 0, item x 50 and
                // leftMargin 4 put the left edge at 62 and the right edge at 62 plus the item
                // width.
                view.layout(
                        getPaddingLeft() + row.getX() + item.getX() + lp.leftMargin,
                        getPaddingTop() + row.getY() + item.getY() + lp.topMargin,
                        getPaddingLeft() + row.getX() + item.getX() + lp.leftMargin + item.getWidth(),
                        getPaddingTop() + row.getY() + item.getY() + lp.topMargin + item.getHeight()
                );
            }
        }
    }

    /**
     * Re-measures every child in the row with EXACTLY specs at the item's width and height, so
     * each child's measured size matches the size the item holds after applyGravity, which is the
     * size onLayout gives it.
     */
    private void measureRow(FlowRow row) {
        final List<FlowItem> items = row.getItems();

        for (int c = 0, size = items.size(); c < size; ++c) {
            final FlowItem item = items.get(c);

            item.getView().measure(
                    MeasureSpec.makeMeasureSpec(item.getWidth(), MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(item.getHeight(), MeasureSpec.EXACTLY));
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        final int count = getChildCount();

        // Both lists are cleared here so items and rows from an earlier pass, including those of
        // children removed since, never reach the arranger or onLayout.
        items.clear();
        rows.clear();

        for (int i = 0; i < count; ++i) {
            final View childView = getChildAt(i);

            // GONE children get no item, so they take no space and onLayout never positions them.
            if (childView.getVisibility() != View.GONE) {
                final FlowLayoutParams lp = (FlowLayoutParams) childView.getLayoutParams();

                // getChildMeasureSpec subtracts the padding from the parent spec and combines the
                // result with the child's requested width or height.
                childView.measure(
                        getChildMeasureSpec(widthMeasureSpec, getPaddingLeft() + getPaddingRight(), lp.width),
                        getChildMeasureSpec(heightMeasureSpec, getPaddingTop() + getPaddingBottom(), lp.height)
                );

                // Each item keeps a reference to the shared settings, whose max sizes and modes
                // are only filled in below, after every child has been measured.
                final FlowItem item = new FlowItem(settings, childView);

                item.setWidth(childView.getMeasuredWidth());
                item.setHeight(childView.getMeasuredHeight());
                item.setNewLine(lp.isNewLine());
                item.setGravity(lp.getLayoutGravity());
                item.setMargins(lp.leftMargin, lp.topMargin, lp.rightMargin, lp.bottomMargin);

                items.add(item);
            }
        }

        // Stores the space left inside the padding, together with the spec modes, for the
        // arranger; for example, a 400 px EXACTLY width with 16 px padding on each side leaves a
        // max width of 368.
        settings.setMaxWidth(MeasureSpec.getSize(widthMeasureSpec) - getPaddingRight() - getPaddingLeft());
        settings.setMaxHeight(MeasureSpec.getSize(heightMeasureSpec) - getPaddingTop() - getPaddingBottom());
        settings.setWidthMode(MeasureSpec.getMode(widthMeasureSpec));
        settings.setHeightMode(MeasureSpec.getMode(heightMeasureSpec));

        // fillLines groups the items into rows, and calculatePositions then sets their offsets;
        // the order matters because positions are computed from the filled rows.
        FlowArranger.fillLines(items, rows, settings);
        FlowArranger.calculatePositions(rows);

        int width = 0;
        int height = 0;

        // Content length is the longest line, and content thickness is where the last line starts
        // plus its own thickness.
        for (int i = 0, size = rows.size(); i < size; ++i) {
            final FlowRow row = rows.get(i);
            width = Math.max(width, row.getLineLength());
        }

        final FlowRow lastRow = rows.get(rows.size() - 1);
        height = lastRow.getLineStartThickness() + lastRow.getLineThickness();

        // Keeps the content size before findSize adjusts it to the spec; these raw values decide
        // the measured dimension below.
        final int measuredWidth = width;
        final int measuredHeight = height;

        // findSize picks each size from the length or thickness mode and its maximum; the results
        // only feed applyGravity.
        width = FlowArranger.findSize(settings.getLengthMode(), settings.getMaxLength(), width);
        height = FlowArranger.findSize(settings.getThicknessMode(), settings.getMaxThickness(), height);

        FlowArranger.applyGravity(rows, width, height, settings);

        // Runs after applyGravity so the children are measured at their final item sizes.
        for (int i = 0, size = rows.size(); i < size; ++i) {
            measureRow(rows.get(i));
        }

        width = getPaddingLeft() + getPaddingRight();
        height = getPaddingBottom() + getPaddingTop();

        // With horizontal orientation, line length maps to width. Any other value swaps the axes,
        // so line length maps to height.
        if (settings.getOrientation() == LinearLayout.HORIZONTAL) {
            width += measuredWidth;
            height += measuredHeight;
        } else {
            width += measuredHeight;
            height += measuredWidth;
        }

        // resolveSize keeps the wanted size for UNSPECIFIED, caps it at the spec size for AT_MOST
        // and uses the spec size for EXACTLY. For example, horizontal lines of length 300 and 420,
        // with the last line starting at 60 and 30 thick, give 420 by 90; adding 32 of padding
        // each way gives 452 by 122, and an AT_MOST width of 400 yields 400.
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    public void setGravity(int gravity) {
        settings.setGravity(gravity);

        // requestLayout makes the next measure and layout pass use the new gravity.
        requestLayout();
    }

    @Override
    public void setLayoutDirection(int layoutDirection) {
        super.setLayoutDirection(layoutDirection);
        // Only a real change updates settings and requests a layout, so setting the same direction
        // again costs no extra pass.
        if (settings.getLayoutDirection() != layoutDirection) {
            settings.setLayoutDirection(layoutDirection);
            requestLayout();
        }
    }

    /**
     * Sets a restriction on the amount of lines to be shown by a FlowLayout.
     */
    public void setMaxLines(int maxLines) {
        settings.setMaxLines(maxLines);
        // Requests a layout so the next measure fills lines under the new limit.
        requestLayout();
    }

    public void setOrientation(int orientation) {
        settings.setOrientation(orientation);
        // Orientation also decides whether line length maps to width or to height when onMeasure
        // sets the final size.
        requestLayout();
    }

    /**
     * Per-child layout information associated with FlowLayout.
     */
    public static class FlowLayoutParams extends MarginLayoutParams {

        @ViewDebug.ExportedProperty(mapping = {
                @ViewDebug.IntToString(from = Gravity.NO_GRAVITY, to = "NONE"),
                @ViewDebug.IntToString(from = Gravity.TOP, to = "TOP"),
                @ViewDebug.IntToString(from = Gravity.BOTTOM, to = "BOTTOM"),
                @ViewDebug.IntToString(from = Gravity.START, to = "LEFT"),
                @ViewDebug.IntToString(from = Gravity.END, to = "RIGHT"),
                @ViewDebug.IntToString(from = Gravity.CENTER_VERTICAL, to = "CENTER_VERTICAL"),
                @ViewDebug.IntToString(from = Gravity.FILL_VERTICAL, to = "FILL_VERTICAL"),
                @ViewDebug.IntToString(from = Gravity.CENTER_HORIZONTAL, to = "CENTER_HORIZONTAL"),
                @ViewDebug.IntToString(from = Gravity.FILL_HORIZONTAL, to = "FILL_HORIZONTAL"),
                @ViewDebug.IntToString(from = Gravity.CENTER, to = "CENTER"),
                @ViewDebug.IntToString(from = Gravity.FILL, to = "FILL")
        })
        private boolean newLine = false;

        private boolean isNewLine() {
            return newLine;
        }
        private int gravity = 0;

        public int getLayoutGravity() {
            return gravity;
        }

        /**
         * The super constructor reads the size and margin attributes; readAttributes then adds
         * newLine and layout_gravity.
         */
        public FlowLayoutParams(Context c, AttributeSet attrs) {
            super(c, attrs);
            readAttributes(c, attrs);
        }

        private void readAttributes(Context c, AttributeSet attrs) {
            // Margins are read by the super constructor.
            final TypedArray a = c.obtainStyledAttributes(attrs, R.styleable.FlowLayoutAttrs_Layout);

            try {
                // newLine defaults to false, and gravity defaults to 0, which is
                // Gravity.NO_GRAVITY.
                newLine = a.getBoolean(R.styleable.FlowLayoutAttrs_Layout_layout_newLine, false);
                gravity = a.getInt(R.styleable.FlowLayoutAttrs_Layout_android_layout_gravity, 0);
            } finally {
                a.recycle();
            }
        }

        public FlowLayoutParams(int width, int height) {
            super(width, height);
        }

        public FlowLayoutParams(ViewGroup.LayoutParams source) {
            super(source);
        }

    }
}
