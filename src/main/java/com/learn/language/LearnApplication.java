/*
 * On the app's first launch only, schedules a reminder through AppUtils with the value 60, before
 * any screen starts.
 */
package com.learn.language;

import android.app.Application;

import app.lesson.AppUtils;
import app.lesson.PrefsStore;

public class LearnApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        PrefsStore prefsRepository = PrefsStore.getInstance(this);
        if (prefsRepository.isFirstLaunch()) {
            AppUtils.scheduleReminder(this, 60);
        }
    }
}
