/*
 * Drives the first-run welcome flow under Robolectric. Each test resets the app, launches
 * MainActivity and takes the welcome activity it started for result. That captured intent then
 * builds fresh MyWelcomeActivity instances, whose pager is moved page by page and checked for
 * titles, descriptions and background colour. The ways out (skip, done, moving past the last page)
 * must each finish with RESULT_OK. A relaunch after the first-launch flag clears must not open the
 * welcome screen again.
 */
package com.learn.language;

import static com.learn.language.Ui.idle;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import com.garmedor.learnhindi.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

import app.lesson.PrefsStore;

@RunWith(RobolectricTestRunner.class)
public class WelcomeFlowTest {

    /** MainActivity on a fresh install's first launch, and the welcome flow it started for result. */
    private static IntentForResult firstLaunch() throws Exception {
        StartupRoutingTest.resetApp();
        // Takes the next for-result start that the shadow recorded for the activity that
        // launchToMain returns; callers read its intent and request code directly.
        return shadowOf(StartApp.launchToMain()).getNextStartedActivityForResult();
    }

    private static MyWelcomeActivity open(Intent intent) {
        // setup() runs create, start, postCreate, resume and visible, so views exist and the pager
        // has laid out before idle() runs posted work.
        MyWelcomeActivity welcome = Robolectric.buildActivity(MyWelcomeActivity.class, intent).setup().get();
        idle();
        return welcome;
    }

    /** The page the pager shows on screen. */
    private static View shownPage(ViewPager pager) {
        // The pager also keeps neighbouring pages as children, so the shown page is found by
        // position: the child whose left edge equals the pager's scrollX, e.g. left 960 when
        // scrollX is 960.
        for (int i = 0; i < pager.getChildCount(); i++) {
            View page = pager.getChildAt(i);
            if (page.getLeft() == pager.getScrollX()) return page;
        }
        throw new AssertionError("no page on screen");
    }

    private static int color(View view) {
        // The cast fails if the background is not a plain colour drawable, so the colour checks
        // fail loudly rather than compare wrong values.
        return ((ColorDrawable) view.getBackground()).getColor();
    }

    @Test
    public void opensOnFirstLaunchOnly() throws Exception {
        IntentForResult started = firstLaunch();
        assertEquals(MyWelcomeActivity.class.getName(), started.intent.getComponent().getClassName());
        // The welcome screen is expected to be started for result with request code 1.
        assertEquals(1, started.requestCode);

        // The grid's data loads on a worker thread; the first launch ends once it arrives.
        PrefsStore prefs = PrefsStore.getInstance(RuntimeEnvironment.getApplication());
        Ui.await(() -> !prefs.isFirstLaunch());
        Activity again = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        IntentForResult next = shadowOf(again).getNextStartedActivityForResult();
        // Passes when the relaunch starts nothing for result or starts some activity other than
        // the welcome screen.
        assertTrue(next == null || !MyWelcomeActivity.class.getName().equals(next.intent.getComponent().getClassName()));
    }

    @Test
    public void showsThreePagesWithTextsAndBlendsBackground() throws Exception {
        MyWelcomeActivity welcome = open(firstLaunch().intent);
        ViewPager pager = welcome.findViewById(R.id.welcome_pager);
        View background = welcome.findViewById(R.id.welcome_background);
        // Expected title and description per page: page one's title is the app name, and page
        // three's description is followed by a space and the country string.
        String[][] texts = {
                {welcome.getString(R.string.app_name), welcome.getString(R.string.label_welcome1_des)},
                {welcome.getString(R.string.label_welcome2_title), welcome.getString(R.string.label_welcome2_des)},
                {welcome.getString(R.string.label_welcome3_title),
                        welcome.getString(R.string.label_welcome3_des) + " " + welcome.getString(R.string.country)}};
        int[] colors = {R.color.blue_background, R.color.purple_background, R.color.teal_background};
        for (int i = 0; i < 3; i++) {
            // Passing false jumps to the page with no scroll animation, so idle() is enough before
            // the page and colour are checked.
            pager.setCurrentItem(i, false);
            idle();
            View page = shownPage(pager);
            assertEquals(texts[i][0], ((TextView) page.findViewById(R.id.welcome_title)).getText().toString());
            assertEquals(texts[i][1], ((TextView) page.findViewById(R.id.welcome_description)).getText().toString());
            assertEquals(ContextCompat.getColor(welcome, colors[i]), color(background));
        }
        // Half way back from the third page the colour lies between the two pages' colours.
        pager.beginFakeDrag();
        // A positive drag offset pulls toward the previous page, and the pager stays mid-drag
        // while the colour is read.
        pager.fakeDragBy(pager.getWidth() / 2f);
        int blend = color(background);
        // Checking only that the colour differs from both end colours keeps the test independent
        // of how the two are blended.
        assertNotEquals(ContextCompat.getColor(welcome, colors[1]), blend);
        assertNotEquals(ContextCompat.getColor(welcome, colors[2]), blend);
    }

    @Test
    public void skipDoneAndSwipePastLastReturnOkToMain() throws Exception {
        IntentForResult started = firstLaunch();

        // Each open builds a new activity from the same captured intent, so skip, done and the
        // swipe past the end are checked independently.
        MyWelcomeActivity welcome = open(started.intent);
        welcome.findViewById(R.id.welcome_skip).performClick();
        assertTrue(welcome.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(welcome).getResultCode());

        welcome = open(started.intent);
        ViewPager pager = welcome.findViewById(R.id.welcome_pager);
        pager.setCurrentItem(2, false);
        idle();
        View done = welcome.findViewById(R.id.welcome_done);
        // On the third page (index 2) the done button must be visible before it is clicked.
        assertEquals(View.VISIBLE, done.getVisibility());
        done.performClick();
        assertTrue(welcome.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(welcome).getResultCode());

        welcome = open(started.intent);
        pager = welcome.findViewById(R.id.welcome_pager);
        // ViewPager clamps an index to its adapter's last item, so finishing on index 3 means the
        // adapter holds a fourth item beyond the three checked pages.
        pager.setCurrentItem(3, false);
        idle();
        assertTrue(welcome.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(welcome).getResultCode());
    }
}
