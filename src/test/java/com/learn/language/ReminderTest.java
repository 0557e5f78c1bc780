/*
 * Checks the hourly reminder that app start-up leaves in WorkManager and what NotificationWorker
 * posts when it runs. waitingReminder reads the single enqueued "Alarm" work item back from
 * WorkManager's own database; SettingsActivityTest also calls it. Because Robolectric skips the
 * scheduled run, runWorker builds the worker through the default factory and calls doWork
 * directly. The favourite-word test then follows the notification's intent into FavoriteActivity.
 */
package com.learn.language;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.widget.ListView;

import androidx.core.app.NavUtils;
import androidx.preference.PreferenceManager;
import androidx.work.Data;
import androidx.work.ListenableWorker;
import androidx.work.Worker;
import androidx.work.WorkerFactory;
import androidx.work.WorkerParameters;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.model.WorkSpec;

import com.garmedor.learnhindi.R;
import com.learn.language.service.NotificationWorker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;

import app.database.WordDatabase;

@RunWith(RobolectricTestRunner.class)
public class ReminderTest {

    /** The one waiting reminder (tag "Alarm") as WorkManager stores it. */
    static WorkSpec waitingReminder(Context context) throws Exception {
        // Keeps only ENQUEUED items with the tag, so cancelled or finished reminder work under the
        // same tag is not counted.
        List<WorkInfo> waiting = WorkManager.getInstance(context).getWorkInfosByTag("Alarm").get(10, TimeUnit.SECONDS)
                .stream().filter(info -> info.getState() == WorkInfo.State.ENQUEUED).collect(Collectors.toList());
        // Fails if two reminders wait at once, such as a second schedule left beside the first.
        assertEquals(1, waiting.size());
        ExecutorService reader = Executors.newSingleThreadExecutor(); // Room refuses the main thread
        try {
            // The WorkSpec is loaded by the WorkInfo's id because the tests need the stored worker
            // class name and interval.
            return reader.submit(() -> WorkManagerImpl.getInstance(context).getWorkDatabase().workSpecDao()
                    .getWorkSpec(waiting.get(0).getId().toString())).get(10, TimeUnit.SECONDS);
        } finally {
            // Shutting down in finally stops the reader thread from outliving the call, even when
            // get times out.
            reader.shutdown();
        }
    }

    @Test
    public void firstLaunchSchedulesTheHourlyReminder() throws Exception {
        // The test enqueues nothing itself, so the reminder must come from the application
        // Robolectric started.
        WorkSpec reminder = waitingReminder(RuntimeEnvironment.getApplication());
        assertEquals(NotificationWorker.class.getName(), reminder.workerClassName);
        // intervalDuration is stored in milliseconds: 3,600,000 ms converts to 60 minutes.
        assertEquals(60, TimeUnit.MILLISECONDS.toMinutes(reminder.intervalDuration));
    }

    /**
     * NotificationWorker made by name and run as WorkManager does (its scheduler skips work under Robolectric, whose
     * ApplicationInfo has no process name).
     */
    private static void runWorker(Application app) {
        // Takes a random id, no input, the tag "Alarm", a run attempt count of 1 and Runnable::run
        // as the background executor, so anything handed to it runs inline; the other
        // collaborators stay null.
        WorkerParameters run = new WorkerParameters(UUID.randomUUID(), Data.EMPTY, Collections.singleton("Alarm"),
                new WorkerParameters.RuntimeExtras(), 1, Runnable::run, null, null, null, null);
        // The cast lets doWork run synchronously on the test thread, and it fails if
        // NotificationWorker is not a plain Worker.
        Worker worker = (Worker) WorkerFactory.getDefaultWorkerFactory()
                .createWorkerWithDefaultFallback(app, NotificationWorker.class.getName(), run);
        // Comparing by equality makes a retry or failure result fail the test.
        assertEquals(ListenableWorker.Result.success(), worker.doWork());
    }

    @Test
    public void everyRunInRandomLessonModePostsANotification() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        NotificationManager manager = app.getSystemService(NotificationManager.class);
        // Each of the twenty runs starts from an empty notification list, so every single run must
        // post its own notification.
        for (int run = 0; run < 20; run++) {
            manager.cancelAll();
            runWorker(app);
            // Ui.await polls up to 300 times, sleeping 10 ms and idling the main looper between
            // checks, so a notification posted after doWork returns still counts.
            Ui.await(() -> shadowOf(manager).getAllNotifications().size() == 1);
        }
    }

    @Test
    public void workerPostsANotificationForAFavouriteWord() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // commit writes the preference synchronously, before the worker reads it.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("notication_from", true).commit();
        WordDatabase db = new WordDatabase(app);
        db.resetHelper();
        db.open();
        // The 3 comes back below as the "wordId" extra of the notification's intent.
        db.setFavorite(1, 3);
        db.close();

        runWorker(app);
        NotificationManager manager = app.getSystemService(NotificationManager.class);
        Ui.await(() -> shadowOf(manager).getAllNotifications().size() == 1);

        Notification reminder = shadowOf(manager).getAllNotifications().get(0);
        // The first title character must fall in the Devanagari block, U+0900 to U+097F.
        char letter = reminder.extras.getCharSequence(Notification.EXTRA_TITLE).charAt(0);
        assertTrue("Devanagari: " + letter, letter >= '\u0900' && letter <= '\u097F');
        assertEquals("Good morning", reminder.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        // The saved intents form the stack the PendingIntent starts: the last one is the screen
        // opened, and the earlier ones lie under it.
        Intent[] opens = shadowOf(reminder.contentIntent).getSavedIntents();
        Intent word = opens[opens.length - 1];
        assertEquals(FavoriteActivity.class.getName(), word.getComponent().getClassName());
        // The default of 0 keeps a missing extra from passing as the expected 3.
        assertEquals(3, word.getIntExtra("wordId", 0));
        // Back from the reminder's screen reaches home, the parent that the manifest declares.
        assertEquals(MainActivity.class.getName(), opens[0].getComponent().getClassName());
        assertEquals(MainActivity.class.getName(),
                NavUtils.getParentActivityName(app, new ComponentName(app, LessonActivity.class)));

        // Building the activity from the notification's own intent passes the wordId extra on to
        // it.
        FavoriteActivity opened = Robolectric.buildActivity(FavoriteActivity.class, word).setup().get();
        ListView list = opened.findViewById(R.id.recycleView);
        Ui.await(() -> list.getChildCount() == 1);
        // The cast requires the row's background to be a ColorDrawable, and its colour must equal
        // bg_solid.
        assertEquals(opened.getColor(R.color.bg_solid), ((ColorDrawable) list.getChildAt(0).getBackground()).getColor());
    }
}
