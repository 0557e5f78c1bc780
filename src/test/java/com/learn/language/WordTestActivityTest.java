package com.learn.language;

import static com.learn.language.Ui.awaitData;
import static com.learn.language.Ui.check;
import static com.learn.language.Ui.choice;
import static com.learn.language.Ui.skipToResult;
import static com.learn.language.Ui.target;
import static com.learn.language.Ui.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.ListView;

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

    /** Stars the first words of the lessons and opens the favourites. */
    static FavoriteActivity favourites(int words) throws Exception {
        WordDatabase db = new WordDatabase(RuntimeEnvironment.getApplication());
        db.resetHelper();
        db.open();
        for (int word = 1; word <= words; word++) db.setFavorite(1, word);
        db.close();
        FavoriteActivity favourites = Robolectric.buildActivity(FavoriteActivity.class).setup().get();
        awaitData();
        return favourites;
    }

    /** Starts the quiz of a menu item of the favourites. */
    static <T extends Activity> T start(FavoriteActivity favourites, int item, Class<T> quiz) throws Exception {
        shadowOf(favourites).clickMenuItem(item);
        T test = Robolectric.buildActivity(quiz, shadowOf(favourites).getNextStartedActivity()).setup().get();
        awaitData();
        return test;
    }

    /** The learner unstars the first favourite in the list, which keeps its row. */
    static void unstarFirst(FavoriteActivity favourites) {
        ((ListView) favourites.findViewById(R.id.recycleView)).getChildAt(0).findViewById(R.id.imgFav).performClick();
    }

    /** Picks the option showing the current word (the test has already counted it), or one that does not. */
    private static void pick(WordTestActivity t, boolean right) {
        choice(t.getWindow().getDecorView(), target(t, t.currentIndex - 1), right).performClick();
    }

    @Test
    public void picksAreScoredAndTheHighScoreIsKept() throws Exception {
        WordTestActivity t = start(favourites(5), R.id.action_quiz, WordTestActivity.class);
        assertEquals("1/5", text(t, R.id.tvTitle));
        pick(t, false);
        check(t, false, "0");
        assertEquals("a wrong pick asks again", "1/5", text(t, R.id.tvTitle));
        pick(t, true);
        check(t, true, "5");
        assertEquals("2/5", text(t, R.id.tvTitle));
        skipToResult(t, 4, "5");
        assertEquals("5", text(start(favourites(0), R.id.action_quiz, WordTestActivity.class), R.id.tvHigh));
    }

    @Test
    public void threeFavouritesLeftGiveThreeChoices() throws Exception {
        FavoriteActivity favourites = favourites(4);
        unstarFirst(favourites);
        WordTestActivity t = start(favourites, R.id.action_quiz, WordTestActivity.class);
        assertEquals("1/3", text(t, R.id.tvTitle));
        pick(t, true);
        check(t, true, "5");
    }
}
