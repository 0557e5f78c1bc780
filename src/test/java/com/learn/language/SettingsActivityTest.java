/*
 * Changes three list settings through the dialogs they open and checks the stored values and their
 * effects. choose taps a setting, picks the entry by its visible label and waits for the summary
 * to show it. The test then checks the rescheduled reminder interval, the restart to
 * SplashActivity1 that follows a language change, and that lesson rows now hide the second line.
 */
package com.learn.language;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;
import androidx.preference.ListPreference;
import androidx.preference.PreferenceFragmentCompat;

import com.garmedor.learnhindi.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import app.lesson.PrefsStore;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class SettingsActivityTest {

    /** Taps the setting, then the entry in the list it offers. */
    private static void choose(PreferenceFragmentCompat settings, String key, String entry) {
        ListPreference setting = settings.findPreference(key);
        setting.performClick();
        Ui.idle();
        // The dialog the tap just opened is taken as the latest one shown.
        ListView choices = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        // Finding the position by label follows the visible text instead of a fixed index.
        int position = Arrays.asList(setting.getEntries()).indexOf(entry);
        choices.performItemClick(null, position, position);
        Ui.idle();
        // The summary showing the chosen entry confirms that the click was applied.
        assertEquals(entry, setting.getSummary().toString());
    }

    @Test
    public void languageReminderAndGoalAreStoredAndUsed() throws Exception {
        SettingsActivity screen = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        PreferenceFragmentCompat settings =
                (PreferenceFragmentCompat) screen.getSupportFragmentManager().findFragmentById(R.id.container);
        choose(settings, "notication_time", "Every 3 hours");
        choose(settings, "goal_target", "5 tests a day");
        choose(settings, "langue_list", "Hindi");

        PrefsStore prefs = PrefsStore.getInstance(screen);
        // "Every 3 hours" is stored as "180" minutes.
        assertEquals("180", prefs.getNotificationTime());
        assertEquals("5", prefs.getGoalTarget());
        assertEquals("hindi", prefs.getLangueList());
        assertEquals("hi", prefs.getLanguageNativeCode());

        // 180 minutes is 10,800,000 ms; waitingReminder also demands exactly one enqueued
        // reminder, so the hourly one must no longer be waiting.
        assertEquals(180, TimeUnit.MILLISECONDS.toMinutes(ReminderTest.waitingReminder(screen).intervalDuration));
        // A new language restarts the app, and the words then show no second (translation) line.
        Intent restart = shadowOf(screen).getNextStartedActivity();
        assertEquals(SplashActivity1.class.getName(), restart.getComponent().getClassName());
        LessonActivity lesson = LessonActivityTest.open(1).get();
        assertEquals(View.GONE, LessonActivityTest.row(lesson, 0).findViewById(R.id.tvEnglish).getVisibility());
    }
}
