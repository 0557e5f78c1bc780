package app.flow;

import android.view.View;
import android.widget.LinearLayout;

/**
 * The FlowLayout's own settings and the space it lays out in. Line length runs along the
 * orientation (width for LinearLayout.HORIZONTAL rows; height otherwise), thickness across it.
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
    private int widthMode;
    private int heightMode;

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

    public void setWidthMode(int widthMode) {
        this.widthMode = widthMode;
    }

    public void setHeightMode(int heightMode) {
        this.heightMode = heightMode;
    }

    /**
     * The measure modes of the parent's specs: with EXACTLY rows align within the whole space,
     * otherwise within the content, and with UNSPECIFIED a line never wraps for its length.
     */
    public int getLengthMode() {
        return isHorizontal() ? widthMode : heightMode;
    }

    public int getThicknessMode() {
        return isHorizontal() ? heightMode : widthMode;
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
        return orientation == LinearLayout.HORIZONTAL;
    }

    boolean isRightToLeft() {
        return !leftToRight && layoutDirection == View.LAYOUT_DIRECTION_RTL;
    }
}
