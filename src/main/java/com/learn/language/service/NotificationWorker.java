/*
 * WorkManager worker that starts a DetailLoader on a new single-thread executor and, once the
 * loader posts its list to the main thread, shows a notification for one randomly chosen entry.
 * doWork reports success right away, before the load finishes and even if it later fails.
 */
package com.learn.language.service;

import android.content.Context;

import androidx.work.ListenableWorker;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.learn.language.dto.DetailDTO;

import app.lesson.AppUtils;

import java.util.ArrayList;
import java.util.Random;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class NotificationWorker extends Worker {

    public NotificationWorker(Context context, WorkerParameters workerParams) {
        super(context, workerParams);
        System.out.println("NotificationWorker");
        AppUtils.createNotificationChannel(context);
    }


    private static void showRandomNotification(Context context, ArrayList<DetailDTO> words, String tag) {
        // For a list of three, index 0, 1 or 2 is picked with equal chance; a null or empty list
        // shows nothing.
        if (words != null && words.size() > 0) {
            DetailDTO word = words.get(new Random().nextInt(words.size()));
            AppUtils.showLessonNotification(context, word, tag);
        }
    }

    public void fetchAndNotify(Context context) {
        ExecutorService executor = Executors.newSingleThreadExecutor();
        DetailLoader task = new DetailLoader(context);
        task.setListener((details, tag) -> showRandomNotification(context, details, tag));
        executor.execute(task);
        // shutdown lets the queued task finish and then ends the executor's thread.
        executor.shutdown();
    }

    @Override
    public ListenableWorker.Result doWork() {
        Context context = getApplicationContext();
        fetchAndNotify(context);
        return ListenableWorker.Result.success();
    }
}
