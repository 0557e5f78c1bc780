/*
 * Plain view filled with one colour that blends from a page's colour to the next page's colour as
 * the pager scrolls between them.
 */
package widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.graphics.ColorUtils;

public class BackgroundView extends View {

    private int[] colors = new int[0];

    public BackgroundView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setColors(int[] colors) {
        this.colors = colors;
        updatePosition(0, 0f);
    }

    /**
     * Shows the colour of page {@code position} mixed with the next page's by {@code offset}; past
     * the last page the last colour stays.
     */
    public void updatePosition(int position, float offset) {
        if (colors.length == 0) return;
        int last = colors.length - 1;
        int from = colors[Math.min(position, last)];
        int to = colors[Math.min(position + 1, last)];
        setBackgroundColor(ColorUtils.blendARGB(from, to, offset));
    }
}
