package app.flow;

import android.view.Gravity;
import android.view.View;

import java.util.List;

/**
 * Arranges FlowItems in rows: fills each row until the next item would pass the maximum length
 * (or asks for a new line), places the items one after another, then applies gravity.
 */
public final class FlowArranger {
    private static final int PULLS = Gravity.AXIS_PULL_BEFORE | Gravity.AXIS_PULL_AFTER;

    private FlowArranger() {
    }

    /**
     * Always makes at least one row. Past the line limit items get no space, so they show nothing.
     */
    public static void fillLines(List<FlowItem> items, List<FlowRow> rows, FlowSettings settings) {
        FlowRow row = new FlowRow(settings);
        rows.add(row);
        boolean full = false;
        for (FlowItem item : items) {
            boolean wraps = !row.getItems().isEmpty()
                    && (item.isNewLine() || settings.getLengthMode() != View.MeasureSpec.UNSPECIFIED
                    && row.getLineLength() + item.getLength() > settings.getMaxLength());
            if (wraps && !full) {
                full = settings.getMaxLines() > 0 && rows.size() >= settings.getMaxLines();
                if (!full) {
                    row = new FlowRow(settings);
                    rows.add(row);
                }
            }
            if (full) {
                item.setWidth(0);
                item.setHeight(0);
                item.setMargins(0, 0, 0, 0);
            }
            row.addItem(item);
        }
    }

    /**
     * Stacks the rows one after another and places each row's items one after another.
     */
    public static void calculatePositions(List<FlowRow> rows) {
        int lineStart = 0;
        for (FlowRow row : rows) {
            row.setLineStartThickness(lineStart);
            lineStart += row.getLineThickness();
            int offset = 0;
            for (FlowItem item : row.getItems()) {
                item.setLengthOffset(offset);
                offset += item.getLength();
            }
        }
    }

    /**
     * The size to lay out in for a measure mode: the maximum when EXACTLY, the content size capped
     * by the maximum when AT_MOST, else the content size.
     */
    public static int findSize(int mode, int maxSize, int contentSize) {
        if (mode == View.MeasureSpec.EXACTLY) {
            return maxSize;
        }
        return mode == View.MeasureSpec.AT_MOST ? Math.min(contentSize, maxSize) : contentSize;
    }

    /**
     * Aligns the rows within the given length and thickness by the layout's gravity, and each item
     * within its row by its own gravity (the layout's when it has none); FILL across a row
     * stretches the item. In a right-to-left layout the result is mirrored.
     */
    public static void applyGravity(List<FlowRow> rows, int length, int thickness, FlowSettings settings) {
        boolean horizontal = settings.isHorizontal();
        boolean rtl = settings.isRightToLeft();
        int gravity = resolve(settings.getGravity(), rtl);
        FlowRow last = rows.get(rows.size() - 1);
        int blockOffset = offset(axis(gravity, !horizontal), thickness,
                last.getLineStartThickness() + last.getLineThickness());
        for (FlowRow row : rows) {
            row.setLineStartLength(offset(axis(gravity, horizontal), length, row.getLineLength()));
            row.setLineStartThickness(row.getLineStartThickness() + blockOffset);
            for (FlowItem item : row.getItems()) {
                int across = axis(item.getGravity() != 0 ? resolve(item.getGravity(), rtl) : gravity, !horizontal);
                if ((across & PULLS) == PULLS) {
                    item.setThickness(row.getLineThickness());
                }
                item.setThicknessOffset(offset(across, row.getLineThickness(), item.getThickness()));
            }
            if (rtl) {
                mirror(row, horizontal ? length : thickness, horizontal);
            }
        }
    }

    // Absolute gravity; in right to left it is mirrored here, as the whole result is mirrored later.
    private static int resolve(int gravity, boolean rtl) {
        int absolute = Gravity.getAbsoluteGravity(gravity,
                rtl ? View.LAYOUT_DIRECTION_RTL : View.LAYOUT_DIRECTION_LTR);
        int pulls = absolute & PULLS;
        return rtl && pulls != 0 && pulls != PULLS ? absolute ^ PULLS : absolute;
    }

    private static int axis(int gravity, boolean x) {
        return (gravity >> (x ? Gravity.AXIS_X_SHIFT : Gravity.AXIS_Y_SHIFT)) & 0x0F;
    }

    // Offset of a size within a space: start unless the axis asks for the end or the centre.
    private static int offset(int axis, int space, int size) {
        if ((axis & Gravity.AXIS_SPECIFIED) == 0) {
            return 0;
        }
        int pulls = axis & PULLS;
        if (pulls == Gravity.AXIS_PULL_AFTER) {
            return space - size;
        }
        return pulls == 0 ? (space - size) / 2 : 0;
    }

    private static void mirror(FlowRow row, int width, boolean horizontal) {
        int rowWidth = horizontal ? row.getLineLength() : row.getLineThickness();
        if (horizontal) {
            row.setLineStartLength(width - row.getLineStartLength() - rowWidth);
        } else {
            row.setLineStartThickness(width - row.getLineStartThickness() - rowWidth);
        }
        for (FlowItem item : row.getItems()) {
            if (horizontal) {
                item.setLengthOffset(rowWidth - item.getLengthOffset() - item.getLength());
            } else {
                item.setThicknessOffset(rowWidth - item.getThicknessOffset() - item.getThickness());
            }
        }
    }
}
