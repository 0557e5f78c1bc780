/*
 * Opens the example list for five word ids, starts the phrase test from its quiz menu item, and
 * answers each phrase by tapping tiles. A reversed order must be judged wrong and the phrase
 * repeated, correct orders advance, and the closing dialog reports the single mistake.
 */
package com.learn.language;

import static com.learn.language.Ui.awaitData;
import static com.learn.language.Ui.tapTiles;
import static com.learn.language.Ui.target;
import static com.learn.language.Ui.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.garmedor.learnhindi.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** The phrase test: the learner puts the words of each example phrase in order; a wrong order is marked and counted. */
@RunWith(RobolectricTestRunner.class)
public class ExampleTestActivityTest {

    private static List<String> words(ExampleTestActivity t) {
        // Commas and periods are stripped and the target is split on spaces, giving the tile words
        // in their correct order.
        return Arrays.asList(target(t).replace(",", "").replace(".", "").split(" "));
    }

    /** Taps the words in the given order, checks, and continues. */
    private static void answer(ExampleTestActivity t, List<String> order, boolean right) {
        // Check stays disabled until every word is placed, so the tiles are tapped before it is
        // clicked.
        assertFalse(t.checkButton.isEnabled());
        tapTiles(t.findViewById(R.id.staggeredTextView), order);
        assertTrue("all words placed", t.checkButton.isEnabled());
        t.checkButton.performClick();
        // Any verdict other than the wrong message counts as right, and the built line must equal
        // the tapped words joined by spaces.
        assertEquals(right, !"You are wrong!".contentEquals(t.correctText.getText()));
        assertEquals(String.join(" ", order), text(t, R.id.tvKoreanTest).trim());
        t.continueButton.performClick();
    }

    @Test
    public void wordOrderIsCheckedAndMistakesCounted() throws Exception {
        // The examples of the words of "Hello and goodbye", opened as the lesson's examples button does.
        Intent examples = new Intent(RuntimeEnvironment.getApplication(), ExampleActivity.class)
                .putExtra("wordId", "1,2,3,4,5").putExtra("title", "Hello and goodbye Examples");
        ExampleActivity list = Robolectric.buildActivity(ExampleActivity.class, examples).setup().get();
        awaitData();
        shadowOf(list).clickMenuItem(R.id.action_quiz1);
        // The test activity is built from the intent the menu item started, so it gets the extras
        // the list passed on.
        ExampleTestActivity t = Robolectric.buildActivity(ExampleTestActivity.class,
                shadowOf(list).getNextStartedActivity()).setup().get();
        awaitData();
        // The five words give two example phrases here, so two right answers finish the test.
        assertEquals(2, t.wordList.size());

        // The reversed tile order is the wrong answer.
        List<String> reversed = new ArrayList<>(words(t));
        Collections.reverse(reversed);
        answer(t, reversed, false);
        assertEquals("a wrong order asks the phrase again", 0, t.currentIndex);
        answer(t, words(t), true);
        assertEquals(1, t.currentIndex);
        // No dialog has appeared after the first phrase, so the dialog below comes only from
        // finishing the last one.
        assertNull(ShadowDialog.getLatestDialog());
        answer(t, words(t), true);

        Dialog done = ShadowDialog.getLatestDialog();
        assertTrue(done.isShowing());
        // The count is 1: only the reversed answer was wrong, and the repeated phrase answered
        // right adds nothing.
        assertEquals("You finished with 1 mistakes.",
                ((TextView) done.findViewById(android.R.id.message)).getText().toString());
    }
}
