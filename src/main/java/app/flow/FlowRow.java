/*
 * Collects the items of one line and keeps running totals: length is the sum of the items'
 * lengths, and thickness is the largest item thickness. Both are taken once in addItem, so an
 * item's size and margins must be final before it is added. The row's start is stored in length
 * and thickness terms, and getX and getY map it to screen axes through the same orientation check
 * as FlowItem.
 */
package app.flow;

import java.util.ArrayList;
import java.util.List;

/**
 * One line of a FlowLayout: its items, its length and thickness, and where it starts.
 */
public class FlowRow {
    private final FlowSettings settings;
    private final List<FlowItem> items = new ArrayList<>();
    private int lineLength;
    private int lineThickness;
    private int lineStartLength;
    private int lineStartThickness;

    public FlowRow(FlowSettings settings) {
        this.settings = settings;
    }

    /**
     * Returns the live list, so adding to it directly skips the totals kept by addItem.
     */
    public List<FlowItem> getItems() {
        return items;
    }

    public int getLineLength() {
        return lineLength;
    }

    public int getLineThickness() {
        return lineThickness;
    }

    public int getLineStartThickness() {
        return lineStartThickness;
    }

    public int getX() {
        return settings.isHorizontal() ? lineStartLength : lineStartThickness;
    }

    public int getY() {
        return settings.isHorizontal() ? lineStartThickness : lineStartLength;
    }

    void addItem(FlowItem item) {
        items.add(item);
        // Example: items of length 110 and 60 with thickness 30 and 50 leave the line at length
        // 170, thickness 50.
        lineLength += item.getLength();
        lineThickness = Math.max(lineThickness, item.getThickness());
    }

    int getLineStartLength() {
        return lineStartLength;
    }

    void setLineStartLength(int lineStartLength) {
        this.lineStartLength = lineStartLength;
    }

    void setLineStartThickness(int lineStartThickness) {
        this.lineStartThickness = lineStartThickness;
    }
}
