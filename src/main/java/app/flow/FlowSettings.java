package app.flow;

import android.view.View;

/**
 * The FlowLayout's own settings and the space it lays out in. Line length runs along the
 * orientation (width for 0, horizontal rows; height otherwise), thickness across it.
 */
public class FlowSettings {
    private int orientation;
    private int maxLines;
    private boolean leftToRight;
    private float weightSum;
    private int gravity;
    private int layoutDirection;
    private int maxWidth;
    private int maxHeight;

    public int getOrientation() {
        return orientation;
    }

    public void setOrientation(int orientation) {
        this.orientation = orientation;
    }

    /**
     * 0 means no limit.
     */
    public int getMaxLines() {
        return maxLines;
    }

    public void setMaxLines(int maxLines) {
        this.maxLines = maxLines;
    }

    /**
     * True keeps children left to right even in a right-to-left layout direction.
     */
    public void setLeftToRight(boolean leftToRight) {
        this.leftToRight = leftToRight;
    }

    /**
     * As in LinearLayout, the sum only shares out space among children that carry a weight, and
     * FlowLayout's children carry none.
     */
    public void setWeightSum(float weightSum) {
        this.weightSum = weightSum;
    }

    public int getGravity() {
        return gravity;
    }

    public void setGravity(int gravity) {
        this.gravity = gravity;
    }

    public int getLayoutDirection() {
        return layoutDirection;
    }

    public void setLayoutDirection(int layoutDirection) {
        this.layoutDirection = layoutDirection;
    }

    public void setMaxWidth(int maxWidth) {
        this.maxWidth = maxWidth;
    }

    public void setMaxHeight(int maxHeight) {
        this.maxHeight = maxHeight;
    }

    /**
     * FlowLayout hands over sizes only, no measure modes, so the size found for gravity is the
     * content's own and rows align within the content (no child is placed outside it).
     */
    public int getLengthMode() {
        return View.MeasureSpec.UNSPECIFIED;
    }

    public int getThicknessMode() {
        return View.MeasureSpec.UNSPECIFIED;
    }

    /**
     * The length at which a line wraps.
     */
    public int getMaxLength() {
        return isHorizontal() ? maxWidth : maxHeight;
    }

    public int getMaxThickness() {
        return isHorizontal() ? maxHeight : maxWidth;
    }

    boolean isHorizontal() {
        return orientation == 0;
    }

    boolean isRightToLeft() {
        return !leftToRight && layoutDirection == View.LAYOUT_DIRECTION_RTL;
    }
}
