package ads.client;

import android.os.Handler;
import android.os.Looper;

/**
 * Holds the Handler the ads client posts to the main thread with.
 */
public final class MainThread {
    public static final Handler HANDLER = new Handler(Looper.getMainLooper());

    private MainThread() {
    }
}
