/*
 * Robolectric tests of a lesson's word list. open builds the activity with the lesson id and title
 * the lesson list sends and waits for at least three rows; row reads a laid-out child by index.
 * The tests cover row text, word audio at normal and slow speed, favourite stars and read marks
 * that must survive a new activity, row reuse after mode and language changes, and the example
 * screen. The class-wide shadow keeps the playback speed that is set, so slow play can be checked.
 */
package com.learn.language;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.media.MediaPlayer;
import android.media.PlaybackParams;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.garmedor.learnhindi.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.FileNotFoundException;
import java.time.Duration;

import app.database.WordDatabase;
import app.lesson.PrefsStore;
import com.learn.language.dto.SubCategoryDTO;

/**
 * A fixed 360 by 640 dp screen gives every run the same list layout. The shadow replaces
 * MediaPlayer's shadow in every test of this class.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp", shadows = LessonActivityTest.ShadowSpeedPlayer.class)
public class LessonActivityTest {

    /** MediaPlayer's playback speed is native code, which Robolectric leaves out: keep what is set. */
    @Implements(MediaPlayer.class)
    public static class ShadowSpeedPlayer extends ShadowMediaPlayer {
        /**
         * Starts at speed 1, so a player whose speed was never set reports normal speed.
         */
        private PlaybackParams params = new PlaybackParams().setSpeed(1f);

        @Implementation
        protected PlaybackParams getPlaybackParams() {
            return params;
        }

        /**
         * Stores the given object itself, so getPlaybackParams returns exactly the last params the
         * app passed in.
         */
        @Implementation
        protected void setPlaybackParams(PlaybackParams params) {
            this.params = params;
        }
    }

    @Before
    public void clipsPlay() {
        // Each source reports a 1000 ms clip, so a player can start and then complete once the
        // main looper idles past 1000 ms; the 1100 ms idles below depend on this length.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
    }

    static ActivityController<LessonActivity> open(int subId) throws InterruptedException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LessonActivity.class)
                .putExtra("subId", subId).putExtra("title", "Hello and goodbye");
        // setup drives the activity through create, start, post-create, resume and visible, so the
        // list is attached and laid out before the wait.
        ActivityController<LessonActivity> screen = Robolectric.buildActivity(LessonActivity.class, intent).setup();
        ListView list = screen.get().findViewById(R.id.recycleView);
        // At least three rows must be laid out, because the tests read rows 0 to 2 by child index.
        Ui.await(() -> list.getChildCount() >= 3);
        return screen;
    }

    /**
     * getChildAt counts only laid-out children, so position matches the adapter position only
     * while the list is scrolled to the top.
     */
    static View row(LessonActivity lesson, int position) {
        return ((ListView) lesson.findViewById(R.id.recycleView)).getChildAt(position);
    }

    /**
     * Passes only if the shadow player is started, its source is the raw resource named by audio,
     * looked up with getIdentifier and written as an android.resource URI with the numeric id, and
     * its speed is within 0.01 of the expected speed.
     */
    private static void assertPlays(LessonActivity lesson, String audio, float speed) {
        // Shadow.extract returns ShadowSpeedPlayer because the class config installs it for
        // MediaPlayer, and that type is what exposes the stored speed.
        ShadowSpeedPlayer player = Shadow.extract(lesson.mediaPlayer);
        assertEquals(ShadowMediaPlayer.State.STARTED, player.getState());
        int clip = lesson.getResources().getIdentifier(audio, "raw", lesson.getPackageName());
        assertEquals(DataSource.toDataSource("android.resource://" + lesson.getPackageName() + "/raw/" + clip),
                player.getDataSource());
        assertEquals(speed, player.getPlaybackParams().getSpeed(), 0.01f);
    }

    @Test
    public void listsTheWordsWithTranslationAndRomanisation() throws Exception {
        LessonActivity lesson = open(1).get();
        assertEquals("Hello and goodbye", lesson.getSupportActionBar().getTitle().toString());
        // getCount is the adapter's count of words in the lesson, 5 here, not the number of
        // laid-out rows.
        assertEquals(5, ((ListView) lesson.findViewById(R.id.recycleView)).getCount());
        View first = row(lesson, 0);
        char letter = Ui.text(first, R.id.tvTitle).charAt(0);
        // U+0900 to U+097F is the Unicode Devanagari block, so this checks the script of the first
        // character rather than an exact word.
        assertTrue("Devanagari: " + letter, letter >= '\u0900' && letter <= '\u097F');
        assertEquals("namaste", Ui.text(first, R.id.tvPinyin));
        assertEquals(View.VISIBLE, first.findViewById(R.id.tvPinyin).getVisibility());
        assertEquals("Hello", Ui.text(first, R.id.tvEnglish));
        assertEquals("Goodbye", Ui.text(row(lesson, 1), R.id.tvEnglish));
    }

    @Test
    public void playPlayAllAndSlowPlayStartTheWordAudio() throws Exception {
        LessonActivity lesson = open(1).get();
        // Play first tries the learner's own recording; with none it plays the lesson's clip.
        String recording = lesson.getFilesDir().getPath() + "/word_1.mp3";
        // The exception is keyed on the recording's path, so setting that source fails and Play
        // must fall back to the lesson's raw clip.
        ShadowMediaPlayer.addException(DataSource.toDataSource(recording), new FileNotFoundException(recording));

        lesson.findViewById(R.id.btnPlay).performClick();
        assertPlays(lesson, "word_1", 1f);
        // Idling for 1100 ms passes the 1000 ms clip length set in clipsPlay, so the clip
        // completes.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        assertNull(lesson.mediaPlayer); // a single word stops after its clip

        // Play all begins at word_1 and, once that clip completes, must move on to word_2 at speed
        // 1.
        lesson.findViewById(R.id.btnPlayAll).performClick();
        assertPlays(lesson, "word_1", 1f);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        assertPlays(lesson, "word_2", 1f);

        // The btnVolume button must replay the current word, now word_2, at speed 0.7.
        lesson.findViewById(R.id.btnVolume).performClick();
        assertPlays(lesson, "word_2", 0.7f);
    }

    @Test
    public void favouriteStarTogglesAndIsKept() throws Exception {
        ActivityController<LessonActivity> screen = open(1);
        ImageView star = row(screen.get(), 1).findViewById(R.id.imgFav);
        star.performClick();
        assertEquals(R.drawable.ic_favorite_active, shadowOf(star.getDrawable()).getCreatedFromResId());
        // Destroying this activity and building a new one shows the star is stored outside the
        // activity rather than only held in the row view.
        screen.pause().stop().destroy();

        screen = open(1);
        star = row(screen.get(), 1).findViewById(R.id.imgFav);
        assertEquals(R.drawable.ic_favorite_active, shadowOf(star.getDrawable()).getCreatedFromResId());
        // Row 0 was never tapped, so only the tapped word is starred.
        assertEquals(R.drawable.ic_favorite_off,
                shadowOf(((ImageView) row(screen.get(), 0).findViewById(R.id.imgFav)).getDrawable()).getCreatedFromResId());
        // Tapping the starred word again unstars it, and the third activity must show it as off.
        star.performClick();
        screen.pause().stop().destroy();

        star = row(open(1).get(), 1).findViewById(R.id.imgFav);
        assertEquals(R.drawable.ic_favorite_off, shadowOf(star.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void reusedRowsShowWhatTheModeAndLanguageAsk() throws Exception {
        LessonActivity lesson = open(1).get();
        PrefsStore prefs = PrefsStore.getInstance(lesson);
        // Selection mode on, with the language preference set to the app's own lang string, must
        // hide the translation line. notifyDataSetChanged then rebinds the row views the list
        // already holds.
        lesson.adapter.setSelectionMode(true);
        prefs.setLangueList(lesson.getString(R.string.lang)); // no translation line
        lesson.adapter.notifyDataSetChanged();
        Ui.idle();
        assertEquals(View.GONE, row(lesson, 0).findViewById(R.id.tvEnglish).getVisibility());

        // Turning both back must make the hidden views visible again on the reused rows, while
        // imgCopy stays gone on a word row with selection mode off.
        lesson.adapter.setSelectionMode(false);
        prefs.setLangueList("english");
        lesson.adapter.notifyDataSetChanged();
        Ui.idle();
        View first = row(lesson, 0);
        assertEquals(View.VISIBLE, first.findViewById(R.id.tvEnglish).getVisibility());
        assertEquals(View.VISIBLE, first.findViewById(R.id.imgFav).getVisibility());
        assertEquals(View.VISIBLE, first.findViewById(R.id.imgEx).getVisibility());
        assertEquals(View.GONE, first.findViewById(R.id.imgCopy).getVisibility());
    }

    @Test
    public void examplesOpenForTheLessonAndForOneWord() throws Exception {
        LessonActivity lesson = open(1).get();
        lesson.findViewById(R.id.btnExample).performClick();
        Intent all = shadowOf(lesson).getNextStartedActivity();
        assertEquals(ExampleActivity.class.getName(), all.getComponent().getClassName());
        // The lesson button sends every word id of the lesson joined by commas, while a row's
        // button below sends only its own id.
        assertEquals("1,2,3,4,5", all.getStringExtra("wordId"));

        row(lesson, 0).findViewById(R.id.imgEx).performClick();
        Intent one = shadowOf(lesson).getNextStartedActivity();
        assertEquals("1", one.getStringExtra("wordId"));
        // The intent from the row is passed unchanged to a new example activity, which must list
        // the single example of word 1.
        ExampleActivity examples = Robolectric.buildActivity(ExampleActivity.class, one).setup().get();
        ListView list = examples.findViewById(R.id.recycleView);
        Ui.await(() -> list.getChildCount() == 1);
        assertEquals("Hello", examples.getSupportActionBar().getTitle().toString());
        assertEquals("namaste, āp kaise haiṃ?", Ui.text(list.getChildAt(0), R.id.tvPinyin));
        assertEquals("Hello, how are you?", Ui.text(list.getChildAt(0), R.id.tvEnglish));
        assertEquals(View.VISIBLE, list.getChildAt(0).findViewById(R.id.imgCopy).getVisibility());

        row(lesson, 2).findViewById(R.id.imgEx).performClick(); // "Good morning" has no example
        ExampleActivity none = Robolectric.buildActivity(ExampleActivity.class,
                shadowOf(lesson).getNextStartedActivity()).setup().get();
        TextView empty = none.findViewById(R.id.tvEmpty);
        Ui.await(() -> Ui.shown(empty));
        assertEquals(none.getString(R.string.label_text_empty), empty.getText().toString());
    }

    @Test
    public void readWordsAreMarkedAndCountTowardsTheLessonProgress() throws Exception {
        ActivityController<LessonActivity> screen = open(1);
        ListView list = screen.get().findViewById(R.id.recycleView);
        // performItemClick with position and id 0, then 1, marks the first two words as read. Row
        // 2 stays INVISIBLE, so it keeps its space in the layout.
        list.performItemClick(list.getChildAt(0), 0, 0);
        list.performItemClick(list.getChildAt(1), 1, 1);
        Ui.idle();
        assertEquals(View.VISIBLE, list.getChildAt(0).findViewById(R.id.imgRead).getVisibility());
        assertEquals(View.VISIBLE, list.getChildAt(1).findViewById(R.id.imgRead).getVisibility());
        assertEquals(View.INVISIBLE, list.getChildAt(2).findViewById(R.id.imgRead).getVisibility());
        // Pausing and stopping, without destroying, is enough for the read marks to reach the
        // database.
        screen.pause().stop();

        WordDatabase db = new WordDatabase(RuntimeEnvironment.getApplication());
        db.resetHelper();
        db.open();
        SubCategoryDTO lesson1 = db.getSubCategories(1).get(0);
        db.close();
        assertEquals(1, lesson1.subId);
        // percent holds the number of words read, 2, not a share of the lesson's 5 words.
        assertEquals(2, lesson1.percent);
    }
}
