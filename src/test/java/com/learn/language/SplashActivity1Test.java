/*
 * Checks that start-up reaches MainActivity through StartApp.launchToMain, that the home grid
 * lists the nineteen bundled categories in this order, with titles read by scrolling to every
 * adapter position, and that the progress spinner is hidden once loading is done.
 */
package com.learn.language;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

import com.garmedor.learnhindi.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class SplashActivity1Test {

    @Test
    public void startEndsOnMainScreenWithTheBundledCategories() throws Exception {
        Activity main = StartApp.launchToMain();
        assertTrue(main instanceof MainActivity);
        RecyclerView grid = main.findViewById(R.id.recycleView);
        // The grid fills only after the category load posts back to the main looper.
        Ui.await(() -> grid.getChildCount() > 0);

        assertEquals(Arrays.asList("Greetings", "Sports", "Adjectives", "Expressions", "Time", "Numbers", "Shopping",
                "Clothing", "Colors", "Weather", "Animals", "Nature", "Cooking", "Restaurant", "Food", "Health", "Hotel",
                "Meeting", "Body"), StartApp.categoryTitles(main));
        assertFalse("spinner gone", Ui.shown(main.findViewById(R.id.progressBar)));
    }
}
