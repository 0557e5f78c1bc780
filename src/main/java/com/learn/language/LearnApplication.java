/*
 * On the app's first launch only, schedules a reminder through AppUtils with the value 60, before
 * any screen starts.
 */
package com.learn.language;

import android.app.Application;

import androidx.work.Configuration;

import app.lesson.AppUtils;
import app.lesson.PrefsStore;

public class LearnApplication extends Application implements Configuration.Provider {
    @Override
    public void onCreate() {
        super.onCreate();
        PrefsStore prefsRepository = PrefsStore.getInstance(this);
        if (prefsRepository.isFirstLaunch()) {
            AppUtils.scheduleReminder(this, 60);
        }
    }

    // WorkManager initializes on demand from this configuration.
    @Override
    public Configuration getWorkManagerConfiguration() {
        return new Configuration.Builder().build();
    }
}
