package adsapi;

import android.content.Context;

import com.google.android.gms.ads.MobileAds;

/**
 * Body of the thread ThreadStarter starts once: initializes the Mobile Ads SDK off the main
 * thread. The application id is not passed on, as the SDK reads its own from the manifest.
 */
final class ThreadRunnable implements Runnable {
    private final Context context;

    ThreadRunnable(ThreadStarter owner, Context context, String applicationId) {
        this.context = context;
    }

    @Override
    public void run() {
        MobileAds.initialize(this.context, null);
    }
}
