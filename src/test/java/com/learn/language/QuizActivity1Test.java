/*
 * Robolectric tests of the lesson quiz. open builds the quiz for a subcategory and waits for its
 * data. The main test answers the first three questions by choice, by letter tiles and by speech;
 * each right answer adds 5 to the score, and a wrong choice adds nothing and keeps the same
 * question. Other tests cover the suggest button on a repeated syllable, a quiz built from three
 * favourites, and tap-to-speak mode, where a shadow counts each start of the speech recognizer.
 */
package com.learn.language;

import static com.learn.language.Ui.allowMicrophone;
import static com.learn.language.Ui.awaitData;
import static com.learn.language.Ui.check;
import static com.learn.language.Ui.choice;
import static com.learn.language.Ui.skipToResult;
import static com.learn.language.Ui.startedForResult;
import static com.learn.language.Ui.tapTiles;
import static com.learn.language.Ui.target;
import static com.learn.language.Ui.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.speech.RecognitionService;
import android.speech.RecognizerIntent;
import android.speech.SpeechRecognizer;

import com.garmedor.learnhindi.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowSpeechRecognizer;
import org.robolectric.shadows.ShadowSpeechRecognizerProxy;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

/** The lesson quiz asks each word by choice, by spelling and by speech, scores the answers and keeps the high score. */
@RunWith(RobolectricTestRunner.class)
public class QuizActivity1Test {

    /** Opens the quiz of "Hello and goodbye" as the lesson screen does. */
    private static QuizActivity1 open() throws Exception {
        return open(1);
    }

    private static QuizActivity1 open(int subId) throws Exception {
        Intent start = new Intent(RuntimeEnvironment.getApplication(), QuizActivity1.class)
                .putExtra("subId", subId).putExtra("cateName", "Greetings");
        QuizActivity1 quiz = Robolectric.buildActivity(QuizActivity1.class, start).setup().get();
        awaitData();
        return quiz;
    }

    @Test
    public void answersAreScoredAndTheHighScoreIsKept() throws Exception {
        QuizActivity1 q = open();
        // There are three questions per word: the 5 words of lesson 1 give 15, and the three
        // favourites below give 9.
        assertEquals("1/15", text(q, R.id.tvTitle));
        assertEquals("0", text(q, R.id.tvHigh));

        choice(q.getWindow().getDecorView(), target(q), false).performClick();
        check(q, false, "0");
        assertEquals("a wrong answer asks again", "1/15", text(q, R.id.tvTitle));
        choice(q.getWindow().getDecorView(), target(q), true).performClick();
        // A right answer adds 5 and moves to the next question, so the three right answers bring
        // the score to 5, then 10, then 15.
        check(q, true, "5");

        assertEquals("2/15", text(q, R.id.tvTitle));
        ArrayList<String> letters = new ArrayList<>();
        for (char c : target(q).toCharArray()) letters.add(String.valueOf(c));
        tapTiles(q.findViewById(R.id.staggeredTextView), letters);
        check(q, true, "10");

        assertEquals("3/15", text(q, R.id.tvTitle));
        q.findViewById(R.id.imgMicro).performClick();
        allowMicrophone(q);
        Intent speech = startedForResult(q, RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
        shadowOf(q).receiveResult(speech, Activity.RESULT_OK, new Intent().putStringArrayListExtra(
                RecognizerIntent.EXTRA_RESULTS, new ArrayList<>(Collections.singletonList(target(q)))));
        check(q, true, "15");

        skipToResult(q, 12, "15");
        // A newly built quiz must show 15 as its high score, so the best score outlives the
        // activity.
        assertEquals("15", text(open(), R.id.tvHigh));
    }

    @Test
    public void suggestGivesTheNextLetterOfARepeatedSyllable() throws Exception {
        QuizActivity1 q = open(14);
        while (q.currentIndex % 3 != 1 || !"दीदी".equals(target(q))) q.findViewById(R.id.tvSkip).performClick();
        tapTiles(q.findViewById(R.id.staggeredTextView), Arrays.asList("द", "ी"));
        // Suggest is asked when one syllable is done and the next one is the same syllable again.
        q.findViewById(R.id.tvSug).performClick();
        assertEquals("a suggested letter costs a point", "-1", text(q, R.id.tvScore));
    }

    @Test
    public void threeFavouritesLeftGiveThreeChoices() throws Exception {
        // Four favourites with the first one unstarred leave three, which gives 9 questions, and a
        // choice question must still offer a right option.
        FavoriteActivity favourites = WordTestActivityTest.favourites(4);
        WordTestActivityTest.unstarFirst(favourites);
        QuizActivity1 q = WordTestActivityTest.start(favourites, R.id.action_quiz1, QuizActivity1.class);
        assertEquals("1/9", text(q, R.id.tvTitle));
        choice(q.getWindow().getDecorView(), target(q), true).performClick();
        check(q, true, "5");
    }

    /** Counts the starts of the in-app speech recognizer (on SDK 35 a SpeechRecognizerProxy). */
    @Implements(className = "android.speech.SpeechRecognizerProxy", isInAndroidSdk = false, minSdk = 35)
    public static class CountingRecognizer extends ShadowSpeechRecognizerProxy {
        /**
         * Counted per shadow, so the test reads it from the shadow of the latest recognizer.
         */
        int starts;

        @Implementation
        @Override
        protected void startListening(Intent intent) {
            starts++;
            // Calls through so the base shadow's own handling of the start still runs.
            super.startListening(intent);
        }
    }

    @Test
    @Config(shadows = CountingRecognizer.class)
    public void tapToSpeakListensAgainAfterNoMatch() throws Exception {
        // Registers a service with a RecognitionService.SERVICE_INTERFACE filter, so a package
        // query for speech recognition finds one and the quiz can use an in-app recognizer.
        ComponentName service = new ComponentName("speech", "speech.Recognizer");
        ShadowPackageManager packages = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        packages.addServiceIfNotPresent(service);
        packages.addIntentFilterForService(service, new IntentFilter(RecognitionService.SERVICE_INTERFACE));
        QuizActivity1 q = open();
        // Two skips reach index 2, the speech question, before tap-to-speak is turned on from the
        // menu.
        q.findViewById(R.id.tvSkip).performClick();
        q.findViewById(R.id.tvSkip).performClick();
        shadowOf(q).clickMenuItem(R.id.action_quiz3); // tap to speak
        CountingRecognizer recognizer = Shadow.extract(ShadowSpeechRecognizer.getLatestSpeechRecognizer());
        // Every tap after a no-match error must start listening again, so after each tap the count
        // equals the tap number: 1, then 2.
        for (int tap = 1; tap <= 2; tap++) {
            q.findViewById(R.id.imgMicro).performClick();
            allowMicrophone(q);
            assertEquals(tap, recognizer.starts);
            recognizer.triggerOnError(SpeechRecognizer.ERROR_NO_MATCH);
        }
    }
}
