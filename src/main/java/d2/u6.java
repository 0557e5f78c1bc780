package d2;

import android.util.Log;

/**
 * Log helper of the ads client: d logs an error, h a warning with its cause.
 */
public final class u6 {
    private static final String TAG = "Ads";

    private u6() {
    }

    public static void d(String msg) {
        Log.e(TAG, msg);
    }

    public static void h(String msg, Throwable t) {
        Log.w(TAG, msg, t);
    }
}
