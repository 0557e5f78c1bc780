/*
 * Holds one child view's measured size, margins, gravity and new-line flag, plus where its margin
 * box sits in its row, and translates between screen axes and the flow's length and thickness
 * axes. Every axis getter checks settings.isHorizontal(). In a horizontal flow, length is left
 * margin + width + right margin and thickness is the vertical margin box; in a vertical flow the
 * two swap. FlowRow reads getLength and getThickness when the item is added, so size and margins
 * should be set before that. Offsets are stored in length and thickness terms and turned into x
 * and y only on read.
 */
package app.flow;

import android.view.View;

/**
 * One child of a FlowLayout: its measured size, margins, layout gravity and new-line flag, and
 * the place of its margin box within its row.
 */
public class FlowItem {
    private final FlowSettings settings;
    private final View view;
    private int width;
    private int height;
    private boolean newLine;
    private int gravity;
    private int leftMargin;
    private int topMargin;
    private int rightMargin;
    private int bottomMargin;
    /**
     * Both offsets place the margin box, not the view: lengthOffset runs along the line,
     * thicknessOffset across it.
     */
    private int lengthOffset;
    private int thicknessOffset;

    public FlowItem(FlowSettings settings, View view) {
        this.settings = settings;
        this.view = view;
    }

    public View getView() {
        return view;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public boolean isNewLine() {
        return newLine;
    }

    public void setNewLine(boolean newLine) {
        this.newLine = newLine;
    }

    public int getGravity() {
        return gravity;
    }

    public void setGravity(int gravity) {
        this.gravity = gravity;
    }

    public void setMargins(int left, int top, int right, int bottom) {
        leftMargin = left;
        topMargin = top;
        rightMargin = right;
        bottomMargin = bottom;
    }

    /**
     * Left of the margin box within the row.
     */
    public int getX() {
        // In a vertical flow the rows stack along x, so x comes from the offset across the line.
        return settings.isHorizontal() ? lengthOffset : thicknessOffset;
    }

    public int getY() {
        return settings.isHorizontal() ? thicknessOffset : lengthOffset;
    }

    int getLength() {
        // Example: horizontal, left margin 4, width 100, right margin 6 gives length 110.
        return settings.isHorizontal() ? leftMargin + width + rightMargin : topMargin + height + bottomMargin;
    }

    int getThickness() {
        return settings.isHorizontal() ? topMargin + height + bottomMargin : leftMargin + width + rightMargin;
    }

    /**
     * Sizes the item so that its margin box is the given thickness.
     */
    void setThickness(int thickness) {
        // Only the size across the line changes; margins stay. With thickness 50 and top and
        // bottom margins of 5, height becomes 40. A thickness below the margin sum gives a
        // negative size.
        if (settings.isHorizontal()) {
            height = thickness - topMargin - bottomMargin;
        } else {
            width = thickness - leftMargin - rightMargin;
        }
    }

    int getLengthOffset() {
        return lengthOffset;
    }

    void setLengthOffset(int lengthOffset) {
        this.lengthOffset = lengthOffset;
    }

    int getThicknessOffset() {
        return thicknessOffset;
    }

    void setThicknessOffset(int thicknessOffset) {
        this.thicknessOffset = thicknessOffset;
    }
}
