/*
 * Robolectric tests of the home activity. One seeds lesson progress in the word database, opens a
 * category into its lesson list, checks the intent a lesson tap starts, and presses back twice to
 * reach the exit dialog. The other fires each drawer item and checks the activity it starts. Both
 * go through openHome, which builds the activity, waits for 19 categories and drops the intents a
 * first launch starts, so each later getNextStartedActivity call sees only the test's own taps.
 */
package com.learn.language;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;

import com.garmedor.learnhindi.R;
import com.google.android.material.navigation.NavigationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.database.WordDatabase;
import screens.LessonFragment;

@RunWith(RobolectricTestRunner.class)
public class HomeScreenTest {

    private MainActivity openHome() throws InterruptedException {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView grid = main.findViewById(R.id.recycleView);
        // 19 is the number of category cards the grid must list, and the wait keeps the getChildAt
        // calls that follow from reading an empty grid.
        Ui.await(() -> grid.getAdapter() != null && grid.getAdapter().getItemCount() == 19);
        shadowOf(main).clearNextStartedActivities(); // the welcome flow of a first launch
        return main;
    }

    @Test
    public void categoryOpensItsLessonsWithProgressAndBackClosesThenOffersExit() throws Exception {
        // Progress is written to the database before the activity exists, so the first lesson row
        // must show it as soon as its list loads.
        WordDatabase db = new WordDatabase(RuntimeEnvironment.getApplication());
        db.resetHelper();
        db.open();
        db.updatePercent("korean", 3, 1); // 3 of the 7 words of lesson 1 read
        db.close();

        MainActivity main = openHome();
        RecyclerView grid = main.findViewById(R.id.recycleView);
        // The first two cards take different fills, and the lesson list below must use the same
        // pair in the same order.
        assertEquals(0xFF0EB5E2, Ui.fill(grid.getChildAt(0).findViewById(R.id.imgView)));
        assertEquals(0xFFFE326D, Ui.fill(grid.getChildAt(1).findViewById(R.id.imgView)));

        grid.getChildAt(0).performClick();
        Ui.idle();
        Fragment lesson = main.getSupportFragmentManager().findFragmentById(R.id.splash);
        assertTrue(lesson instanceof LessonFragment);
        RecyclerView lessons = lesson.requireView().findViewById(R.id.recycleView);
        Ui.await(() -> lessons.getAdapter() != null && lessons.getAdapter().getItemCount() == 9);
        assertEquals("GREETINGS", Ui.text(lesson.requireView(), R.id.tvTitle));
        assertEquals("Hello and goodbye", Ui.text(lessons.getChildAt(0), R.id.tvTitle));
        // 3 read words out of 7, times 100, gives 42 in integer arithmetic, so the row must read
        // 42% and not 43%; the unread second lesson reads 0%.
        assertEquals("42%", Ui.text(lessons.getChildAt(0), R.id.imgView));
        assertEquals("0%", Ui.text(lessons.getChildAt(1), R.id.imgView));
        assertEquals(0xFF0EB5E2, Ui.fill(lessons.getChildAt(0).findViewById(R.id.imgView)));
        assertEquals(0xFFFE326D, Ui.fill(lessons.getChildAt(1).findViewById(R.id.imgView)));

        lessons.getChildAt(0).performClick();
        Intent words = shadowOf(main).getNextStartedActivity();
        assertEquals(LessonActivity.class.getName(), words.getComponent().getClassName());
        assertEquals(1, words.getIntExtra("subId", 0));
        assertEquals("Hello and goodbye", words.getStringExtra("title"));

        // The first back press only pops the lesson fragment, so the splash container is empty and
        // no dialog is shown yet.
        main.onBackPressed();
        Ui.idle();
        assertNull(main.getSupportFragmentManager().findFragmentById(R.id.splash));
        assertNull(ShadowDialog.getLatestDialog());

        // With no fragment left, the second back press must open the exit dialog, whose message
        // ends with the rate-app label.
        main.onBackPressed();
        Ui.idle();
        Dialog exit = ShadowDialog.getLatestDialog();
        assertNotNull(exit);
        assertTrue(exit.isShowing());
        String message = ((TextView) exit.findViewById(android.R.id.message)).getText().toString();
        assertTrue(message, message.endsWith(main.getString(R.string.label_rate_app)));
    }

    @Test
    public void drawerItemsOpenTheirScreens() throws Exception {
        MainActivity main = openHome();
        NavigationView nav = main.findViewById(R.id.nav_view);
        assertTrue(nav.getMenu().findItem(R.id.nav_hangul).isVisible());

        // items and screens are parallel arrays: entry i of one is the drawer item that must start
        // entry i of the other.
        int[] items = {R.id.nav_search, R.id.nav_fav, R.id.nav_sta, R.id.nav_hangul, R.id.nav_setting};
        Class<?>[] screens = {SearchActivity.class, FavoriteActivity.class, StatisticActivity.class,
                HangulActivity.class, SettingsActivity.class};
        for (int i = 0; i < items.length; i++) {
            nav.getMenu().performIdentifierAction(items[i], 0);
            Intent next = shadowOf(main).getNextStartedActivity();
            assertEquals(screens[i].getName(), next.getComponent().getClassName());
            // resolveActivity returns null for an activity that is not declared in the manifest,
            // so a screen that is started but not declared fails here.
            assertNotNull("declared in the manifest", main.getPackageManager().resolveActivity(next, 0));
        }
    }
}
