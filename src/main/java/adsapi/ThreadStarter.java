/*
 * Lazily created singleton that starts a background ThreadRunnable at most once per instance;
 * every later startOnce call returns null.
 */
package adsapi;

import android.content.Context;

import java.util.concurrent.atomic.AtomicBoolean;

public final class ThreadStarter {
    private static ThreadStarter instance;
    private final AtomicBoolean started = new AtomicBoolean(false);

    ThreadStarter() {
    }

    public final Thread startOnce(Context context, String applicationId) {
        // compareAndSet lets only the first caller, even across threads, perform the start.
        if (!this.started.compareAndSet(false, true)) return null;
        Thread thread = new Thread(new ThreadRunnable(this, context, applicationId));
        thread.start();
        return thread;
    }

    public static ThreadStarter getInstance() {
        if (instance == null) {
            instance = new ThreadStarter();
        }
        return instance;
    }
}
