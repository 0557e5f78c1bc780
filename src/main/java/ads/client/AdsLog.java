package ads.client;

import android.util.Log;

/**
 * Log helper of the ads client: error logs an error, warning a warning with its cause.
 */
public final class AdsLog {
    private static final String TAG = "Ads";

    private AdsLog() {
    }

    public static void error(String msg) {
        Log.e(TAG, msg);
    }

    public static void warning(String msg, Throwable t) {
        Log.w(TAG, msg, t);
    }
}
