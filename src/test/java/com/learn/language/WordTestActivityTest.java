package com.learn.language;

import static com.learn.language.QuizScreens.awaitData;
import static com.learn.language.QuizScreens.target;
import static com.learn.language.QuizScreens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.garmedor.learnhindi.R;

import app.database.WordDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The word test over the favourites: a right and a wrong pick are scored, the high score is kept. */
@RunWith(RobolectricTestRunner.class)
public class WordTestActivityTest {

    /** Opens the favourites and starts their word test from the menu. */
    private static WordTestActivity open() throws Exception {
        FavoriteActivity favorites = Robolectric.buildActivity(FavoriteActivity.class).setup().get();
        awaitData();
        shadowOf(favorites).clickMenuItem(R.id.action_quiz);
        Intent next = shadowOf(favorites).getNextStartedActivity();
        WordTestActivity test = Robolectric.buildActivity(WordTestActivity.class, next).setup().get();
        awaitData();
        return test;
    }

    /** The option showing the current word (the test has already counted it), or one that does not. */
    private static TextView option(WordTestActivity t, boolean right) {
        for (int id : new int[]{R.id.btnAns1, R.id.btnAns2, R.id.btnAns3, R.id.btnAns4}) {
            TextView b = t.findViewById(id);
            if (b.getText().toString().equals(target(t, t.currentIndex - 1)) == right) return b;
        }
        throw new AssertionError("no such option");
    }

    private static void check(WordTestActivity t, TextView pick, boolean right, String score) {
        pick.performClick();
        t.checkButton.performClick();
        assertEquals(right, !"You are wrong!".contentEquals(t.correctText.getText()));
        assertEquals(score, text(t, R.id.tvScore));
        t.continueButton.performClick();
    }

    @Test
    public void picksAreScoredAndTheHighScoreIsKept() throws Exception {
        WordDatabase db = new WordDatabase(RuntimeEnvironment.getApplication());
        db.resetHelper();
        db.open();
        for (int word = 1; word <= 5; word++) db.setFavorite(1, word);
        db.close();

        WordTestActivity t = open();
        assertEquals("1/5", text(t, R.id.tvTitle));
        check(t, option(t, false), false, "0");
        assertEquals("a wrong pick asks again", "1/5", text(t, R.id.tvTitle));
        check(t, option(t, true), true, "5");
        for (int i = 2; i <= 5; i++) {
            assertEquals(i + "/5", text(t, R.id.tvTitle));
            assertNull(ShadowDialog.getLatestDialog());
            t.findViewById(R.id.tvSkip).performClick();
        }
        Dialog result = ShadowDialog.getLatestDialog();
        assertTrue(result.isShowing());
        assertEquals("Your score: 5", ((TextView) result.findViewById(android.R.id.message)).getText().toString());
        assertEquals("5", text(t, R.id.tvHigh));
        assertEquals("5", text(open(), R.id.tvHigh));
    }
}
