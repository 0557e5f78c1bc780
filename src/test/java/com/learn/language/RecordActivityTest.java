/*
 * Robolectric tests of the recording screen. One sends a word's extras, records to word_1.mp3 in
 * the app's files directory, stops, plays the file and then plays it again. The other makes the
 * recording path fail to load and checks that a second player is created and started for the word
 * while the failed player is released. Both set a 1000 ms clip length so players can reach
 * STARTED.
 */
package com.learn.language;

import static com.learn.language.Ui.allowMicrophone;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.media.MediaPlayer;
import android.media.MediaRecorder;

import com.garmedor.learnhindi.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaRecorder;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/** The learner records their own voice for a word and plays the clip back. */
@RunWith(RobolectricTestRunner.class)
public class RecordActivityTest {

    @Test
    public void recordsTheClipOfTheWordAndPlaysItBack() throws Exception {
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        // The extras the lesson screen's record button sends for the word "namaste".
        Intent start = new Intent(RuntimeEnvironment.getApplication(), RecordActivity.class)
                .putExtra("korean", "नमस्ते").putExtra("korean1", "namaste")
                .putExtra("english", "Hello").putExtra("audio", "word_1");
        RecordActivity screen = Robolectric.buildActivity(RecordActivity.class, start).setup().get();
        allowMicrophone(screen);
        assertNull("no permission notice once allowed", ShadowDialog.getLatestDialog());
        // The clip path is the files directory plus the audio extra with .mp3 added, so word_1
        // becomes word_1.mp3.
        String clip = new File(screen.getFilesDir(), "word_1.mp3").getPath();

        screen.findViewById(R.id.record).performClick();
        // Robolectric's recorder writes no bytes: what is checked is where the app records to.
        Field field = RecordActivity.class.getDeclaredField("recorder");
        field.setAccessible(true);
        // The recorder is a private field read by reflection, and its shadow keeps the audio
        // source, output path and state the app set.
        ShadowMediaRecorder recorder = shadowOf((MediaRecorder) field.get(screen));
        assertEquals(MediaRecorder.AudioSource.MIC, recorder.getAudioSource());
        assertEquals(clip, recorder.getOutputPath());
        assertEquals(ShadowMediaRecorder.STATE_RECORDING, recorder.getState());

        // A second tap on record must stop and release the recorder.
        screen.findViewById(R.id.record).performClick();
        assertEquals(ShadowMediaRecorder.STATE_RELEASED, recorder.getState());

        screen.findViewById(R.id.play).performClick();
        ShadowMediaPlayer player = shadowOf(screen.mediaPlayer);
        assertEquals(DataSource.toDataSource(clip), player.getDataSource());
        assertEquals(ShadowMediaPlayer.State.STARTED, player.getState());

        screen.findViewById(R.id.play).performClick();
        assertEquals("playing again releases the first player", ShadowMediaPlayer.State.END, player.getState());
    }

    @Test
    public void aClipThatFailsToLoadFallsBackToTheWordAndIsReleased() throws Exception {
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        List<MediaPlayer> players = new ArrayList<>();
        // The create listener collects every player the activity builds, so the list size shows
        // whether a second player was made.
        ShadowMediaPlayer.setCreateListener((created, shadow) -> players.add(created));
        Intent start = new Intent(RuntimeEnvironment.getApplication(), RecordActivity.class).putExtra("audio", "word_1");
        RecordActivity screen = Robolectric.buildActivity(RecordActivity.class, start).setup().get();
        // The failure is registered after setup. A list size of 2 after one tap means the tap
        // created both players and setup created none.
        ShadowMediaPlayer.addException(DataSource.toDataSource(new File(screen.getFilesDir(), "word_1.mp3").getPath()),
                new IOException("no recording"));
        screen.findViewById(R.id.play).performClick();
        assertEquals(2, players.size());
        // The first player, on the missing recording, must reach END, the state after release,
        // while the activity's current player plays the word clip.
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(players.get(0)).getState());
        assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(screen.mediaPlayer).getState());
    }
}
