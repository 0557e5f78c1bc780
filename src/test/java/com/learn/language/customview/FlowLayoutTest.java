/*
 * Checks FlowLayout's row wrapping under Robolectric, measuring at most 300px wide with unbounded
 * height. Four children, each with a 10px right margin, are laid out, then the same instance is
 * laid out again after changing gravity, exact width, max lines and layout direction. The settings
 * carry over between steps, so later assertions depend on the earlier changes.
 */
package com.learn.language.customview;

import static org.junit.Assert.*;

import android.view.Gravity;
import android.view.View;
import android.view.View.MeasureSpec;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FlowLayoutTest {
    private View child(FlowLayout f, int w, int h) {
        View v = new View(f.getContext());
        FlowLayout.FlowLayoutParams lp = new FlowLayout.FlowLayoutParams(w, h);
        lp.rightMargin = 10;
        f.addView(v, lp);
        return v;
    }

    private static void layout(FlowLayout f) {
        f.measure(MeasureSpec.makeMeasureSpec(300, MeasureSpec.AT_MOST),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        f.layout(0, 0, f.getMeasuredWidth(), f.getMeasuredHeight());
    }

    @Test
    public void wrapsChildrenIntoRows() {
        FlowLayout f = new FlowLayout(RuntimeEnvironment.getApplication(), null);
        layout(f);
        assertEquals(0, f.getMeasuredHeight());
        View a = child(f, 100, 20);
        View b = child(f, 100, 30);
        View c = child(f, 100, 20);
        View d = child(f, 50, 20);
        layout(f);
        // With margins a and b take 110+110=220; adding c would need 330 > 300, so c starts row
        // two. Width is the widest row (220), height is row one's 30 plus row two's 20.
        assertEquals(220, f.getMeasuredWidth());
        assertEquals(50, f.getMeasuredHeight());
        assertEquals(0, a.getLeft());
        assertEquals(110, b.getLeft());
        assertEquals(0, c.getLeft());
        assertEquals(30, c.getTop());
        assertEquals(110, d.getLeft());

        f.setGravity(Gravity.RIGHT | Gravity.BOTTOM);
        layout(f);
        // Row two is 110+60=170 wide, so right gravity in 220 shifts it by 50; bottom gravity
        // drops the 20-high a by 10 in the 30-high row one.
        assertEquals(50, c.getLeft());
        assertEquals(30, c.getTop());
        assertEquals(10, a.getTop());
        f.measure(MeasureSpec.makeMeasureSpec(300, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        f.layout(0, 0, 300, f.getMeasuredHeight());
        // At an exact 300 width row two shifts by 300-170=130.
        assertEquals("rows keep to the right of an exact width", 130, c.getLeft());

        f.setMaxLines(1);
        layout(f);
        assertEquals(30, f.getMeasuredHeight());
        // With one line the height is row one's 30, and c, which falls outside that row, is laid
        // out with zero width.
        assertEquals(0, c.getWidth());

        f.setMaxLines(0);
        f.setGravity(0);
        f.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
        layout(f);
        // RTL mirrors each row from the 220 width: a ends at 210 with its margin on the far right,
        // so it starts at 110; in row two d sits at 110-60=50.
        assertEquals(110, a.getLeft());
        assertEquals(0, b.getLeft());
        assertEquals(110, c.getLeft());
        assertEquals(50, d.getLeft());
    }
}
