package com.learn.language;

import static com.learn.language.Ui.awaitData;
import static com.learn.language.Ui.check;
import static com.learn.language.Ui.choice;
import static com.learn.language.Ui.skipToResult;
import static com.learn.language.Ui.target;
import static com.learn.language.Ui.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.garmedor.learnhindi.R;

import app.database.WordDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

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

    /** Picks the option showing the current word (the test has already counted it), or one that does not. */
    private static void pick(WordTestActivity t, boolean right) {
        choice(t.getWindow().getDecorView(), target(t, t.currentIndex - 1), right).performClick();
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
        pick(t, false);
        check(t, false, "0");
        assertEquals("a wrong pick asks again", "1/5", text(t, R.id.tvTitle));
        pick(t, true);
        check(t, true, "5");
        assertEquals("2/5", text(t, R.id.tvTitle));
        skipToResult(t, 4, "5");
        assertEquals("5", text(open(), R.id.tvHigh));
    }
}
