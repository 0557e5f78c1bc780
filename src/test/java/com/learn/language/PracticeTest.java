/*
 * Robolectric tests of the four practice skills. open builds the practice hub for subcategory 1,
 * taps one skill card and builds the detail activity from the intent that tap started, keeping the
 * hub in a field. runTen gives the right answer for ten questions in a row and checks the progress
 * bar after each one. It then expects the completion dialog, one goal counted for today, and a
 * rating of 1 on the hub's bar for that skill after the hub resumes.
 */
package com.learn.language;

import static com.learn.language.Ui.allowMicrophone;
import static com.learn.language.Ui.awaitData;
import static com.learn.language.Ui.choice;
import static com.learn.language.Ui.startedForResult;
import static com.learn.language.Ui.shown;
import static com.learn.language.Ui.tapTiles;
import static com.learn.language.Ui.target;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.speech.RecognizerIntent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.garmedor.learnhindi.R;
import com.google.android.material.progressindicator.LinearProgressIndicator;

import app.lesson.AppUtils;
import app.lesson.PrefsStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.function.Consumer;

/** Practice of a subcategory: each skill asks until ten answers are right, then saves the run in the statistics. */
@RunWith(RobolectricTestRunner.class)
public class PracticeTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Set by open and used by runTen, which pauses and resumes this hub before it reads the
     * skill's rating bar.
     */
    private ActivityController<PracticeActivity> hub;

    /** Opens the practice hub of "Hello and goodbye" as the lesson list does and taps the card of one skill. */
    private PracticeDetail open(int card) throws Exception {
        Intent start = new Intent(app, PracticeActivity.class).putExtra("subId", 1).putExtra("cateName", "Greetings");
        hub = Robolectric.buildActivity(PracticeActivity.class, start).setup();
        awaitData();
        hub.get().findViewById(card).performClick();
        // The card only records an intent for the detail screen, because Robolectric does not
        // launch activities, so the test builds that activity itself from the intent.
        Intent next = shadowOf(hub.get()).getNextStartedActivity();
        PracticeDetail practice = Robolectric.buildActivity(PracticeDetail.class, next).setup().get();
        awaitData();
        return practice;
    }

    /** Answers ten questions right; the run ends with the completion dialog and the skill's rating is raised. */
    private void runTen(PracticeDetail p, Consumer<PracticeDetail> answerRight, int ratingBar) throws Exception {
        LinearProgressIndicator progress = p.findViewById(R.id.progressBar2);
        for (int i = 1; i <= 10; i++) {
            // The check runs before every answer, so a dialog that appears after fewer than ten
            // right answers fails the next round.
            assertNull("finished early", ShadowDialog.getLatestDialog());
            answerRight.accept(p);
            assertTrue(shown(p.correctText));
            assertNotEquals("You are wrong!", p.correctText.getText().toString());
            // The bar counts right answers only: after answer i it reads i, and the wrong pick in
            // the listening test leaves it at 0.
            assertEquals(i, progress.getProgress());
            p.continueButton.performClick();
        }
        Dialog done = ShadowDialog.getLatestDialog();
        assertTrue(done.isShowing());
        // One finished run adds one to today's goal count, keyed by AppUtils.getTodayKey. The
        // count starts at 0 because each test begins from a fresh install.
        assertEquals(1, PrefsStore.getInstance(app).getGoalCount(AppUtils.getTodayKey()));
        hub.pause().resume();
        awaitData();
        assertEquals(1f, ((RatingBar) hub.get().findViewById(ratingBar)).getRating(), 0f);
    }

    private static TextView option(PracticeDetail p, boolean right) {
        return choice(p.findViewById(R.id.listening), target(p), right);
    }

    @Test
    public void listeningMarksAWrongPickAndEndsAfterTenRightOnes() throws Exception {
        PracticeDetail p = open(R.id.constraintLayout);
        option(p, false).performClick();
        // A wrong pick shows the wrong message and leaves progress at 0; continue then moves on
        // before the ten right answers begin.
        assertEquals("You are wrong!", p.correctText.getText().toString());
        assertEquals(0, ((LinearProgressIndicator) p.findViewById(R.id.progressBar2)).getProgress());
        p.continueButton.performClick();
        runTen(p, q -> option(q, true).performClick(), R.id.ratingBar);
    }

    @Test
    public void speakingTakesTheRecognizedSpeech() throws Exception {
        PracticeDetail p = open(R.id.constraintLayout2);
        runTen(p, q -> {
            View mic = q.findViewById(R.id.listening).findViewById(R.id.imgMicro);
            // The mic responds to touch events, not to clicks. ACTION_DOWN, once the microphone is
            // allowed, must start a speech recognition activity for result, and ACTION_UP ends the
            // press after the result has arrived.
            mic.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
            allowMicrophone(q);
            Intent speech = startedForResult(q, RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
            // The results list has the target first and a different phrase second, and the answer
            // must still count as right.
            shadowOf(q).receiveResult(speech, Activity.RESULT_OK, new Intent().putStringArrayListExtra(
                    RecognizerIntent.EXTRA_RESULTS, new ArrayList<>(Arrays.asList(target(q), "नमस्कार दोस्त"))));
            mic.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
        }, R.id.ratingBar4);
        View micro = p.findViewById(R.id.listening).findViewById(R.id.imgMicro);
        micro.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        micro.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_CANCEL, 0, 0, 0));
        assertFalse("a cancelled press stops the mic", ((AnimationDrawable) micro.getBackground()).isRunning());
    }

    @Test
    public void theFavouritesHubOpensASkillWithoutStatistics() throws Exception {
        // With favId in place of subId the hub practises favourites; the test checks only that a
        // card still opens the detail screen.
        Intent start = new Intent(app, PracticeActivity.class).putExtra("favId", "1").putExtra("cateName", "Favorites");
        PracticeActivity favourites = Robolectric.buildActivity(PracticeActivity.class, start).setup().get();
        favourites.findViewById(R.id.constraintLayout).performClick();
        assertEquals(PracticeDetail.class.getName(), shadowOf(favourites).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void readingOrdersTheWordsOfExamples() throws Exception {
        PracticeDetail p = open(R.id.constraintLayout4);
        // The right order is the target split on spaces after commas and full stops are removed,
        // so each tile must carry a bare word.
        runTen(p, q -> tapTiles(q.findViewById(R.id.listening).findViewById(R.id.staggeredTextView),
                Arrays.asList(target(q).replace(",", "").replace(".", "").split(" "))), R.id.ratingBar2);
    }

    @Test
    public void writingSpellsTheWordLetterByLetter() throws Exception {
        PracticeDetail p = open(R.id.constraintLayout3);
        runTen(p, q -> {
            // Each tile is one Java char of the target, so a Devanagari consonant with a vowel
            // sign takes two taps.
            ArrayList<String> letters = new ArrayList<>();
            for (char c : target(q).toCharArray()) letters.add(String.valueOf(c));
            tapTiles(q.findViewById(R.id.listening).findViewById(R.id.staggeredTextView), letters);
        }, R.id.ratingBar3);
    }
}
