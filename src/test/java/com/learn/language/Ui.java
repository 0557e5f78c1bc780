package com.learn.language;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.GradientDrawable;
import android.os.Looper;
import android.util.TypedValue;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.garmedor.learnhindi.R;
import com.learn.language.customview.StaggeredTextGridView;

import app.lesson.AppUtils;

import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.Arrays;
import java.util.Map;
import java.util.function.BooleanSupplier;

/** Shared steps of the screen tests: driving the main looper, reading views, answering quizzes. */
final class Ui {

    private Ui() {
    }

    /** Runs what is due on the main looper, layout frames included. */
    static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /** Waits, within a bound, for a load that runs on its own thread (DataLoadTask) and posts to the main looper. */
    static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            idle();
        }
        assertTrue("screen did not load", done.getAsBoolean());
        idle();
    }

    /**
     * Runs the main looper until the app's database tasks (AppUtils' executor threads "pool-*") have posted their
     * results: a worker is busy until it waits for a next task or ends.
     */
    static void awaitData() throws InterruptedException {
        long end = System.currentTimeMillis() + 20000;
        while (System.currentTimeMillis() < end) {
            boolean busy = false;
            for (Map.Entry<Thread, StackTraceElement[]> t : Thread.getAllStackTraces().entrySet()) {
                busy |= t.getKey().getName().startsWith("pool-") && t.getKey().isAlive()
                        && !Arrays.toString(t.getValue()).contains("getTask");
            }
            shadowOf(Looper.getMainLooper()).idle();
            if (!busy) return;
            Thread.sleep(5);
        }
        throw new AssertionError("database task did not finish");
    }

    static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    static String text(Activity screen, int id) {
        return text(screen.getWindow().getDecorView(), id);
    }

    /** The colour a shape background fills with. */
    static int fill(View v) {
        return ((GradientDrawable) v.getBackground()).getColor().getDefaultColor();
    }

    static boolean shown(View v) {
        return v.getVisibility() == View.VISIBLE;
    }

    /** The text the learner must give for a question: the word or phrase in the learned language. */
    static String target(QuizBaseActivity quiz, int index) {
        return AppUtils.getLocalizedText(quiz.getString(R.string.lang), quiz.wordList.get(index), true);
    }

    static String target(QuizBaseActivity quiz) {
        return target(quiz, quiz.currentIndex);
    }

    /** Among the four answer buttons under parent, the one showing the target, or one that does not. */
    static TextView choice(View parent, String target, boolean right) {
        for (int id : new int[]{R.id.btnAns1, R.id.btnAns2, R.id.btnAns3, R.id.btnAns4}) {
            TextView b = parent.findViewById(id);
            if (b.getText().toString().trim().equalsIgnoreCase(target) == right) return b;
        }
        throw new AssertionError("no " + (right ? "right" : "wrong") + " choice for " + target);
    }

    /** Checks the given answer, sees it marked right or wrong and the score shown, and continues. */
    static void check(QuizBaseActivity quiz, boolean right, String score) {
        quiz.checkButton.performClick();
        assertEquals(right, !"You are wrong!".contentEquals(quiz.correctText.getText()));
        assertEquals(score, text(quiz, R.id.tvScore));
        quiz.continueButton.performClick();
    }

    /**
     * Skips the given number of questions to the end; the result dialog then shows the score with its button
     * readable on the dialog, and the score is kept as the high score.
     */
    static void skipToResult(QuizBaseActivity quiz, int skips, String score) {
        for (int i = 0; i < skips; i++) {
            assertNull(ShadowDialog.getLatestDialog());
            quiz.findViewById(R.id.tvSkip).performClick();
        }
        AlertDialog result = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(result.isShowing());
        assertEquals("Your score: " + score, text(result.getWindow().getDecorView(), android.R.id.message));
        Button ok = result.getButton(DialogInterface.BUTTON_POSITIVE);
        assertTrue(shown(ok));
        TypedValue background = new TypedValue();
        result.getContext().getTheme().resolveAttribute(android.R.attr.colorBackground, background, true);
        assertNotEquals("button text on the dialog's background", background.data, ok.getCurrentTextColor());
        assertEquals(score, text(quiz, R.id.tvHigh));
    }

    /** Taps the tiles of the grid that spell the given pieces, in order. */
    static void tapTiles(StaggeredTextGridView grid, Iterable<String> pieces) {
        for (String piece : pieces) {
            TextView tile = null;
            for (int i = 0; tile == null && grid.getItemView(i) != null; i++) {
                if (piece.equals(grid.getItemView(i).getText().toString())) tile = grid.getItemView(i);
            }
            if (tile == null) throw new AssertionError("no tile '" + piece + "'");
            tile.performClick();
        }
    }

    /** The last intent with this action that the screen started for a result; the others queued are dropped. */
    static Intent startedForResult(Activity screen, String action) {
        Intent found = null;
        for (ShadowActivity.IntentForResult r; (r = shadowOf(screen).getNextStartedActivityForResult()) != null; ) {
            if (action.equals(r.intent.getAction())) found = r.intent;
        }
        if (found == null) throw new AssertionError("nothing started for " + action);
        return found;
    }

    /** The learner allows the microphone in the system's permission dialog, which answers the screen's request. */
    static void allowMicrophone(Activity screen) {
        shadowOf(screen.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        Intent ask = startedForResult(screen, "android.content.pm.action.REQUEST_PERMISSIONS");
        shadowOf(screen).receiveResult(ask, Activity.RESULT_OK, new Intent()
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", new String[]{Manifest.permission.RECORD_AUDIO})
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", new int[]{PackageManager.PERMISSION_GRANTED}));
    }
}
