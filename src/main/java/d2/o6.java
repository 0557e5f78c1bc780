package d2;

import android.os.Handler;
import android.os.Looper;

/**
 * Holds the Handler the ads client posts to the main thread with.
 */
public final class o6 {
    public static final Handler b = new Handler(Looper.getMainLooper());

    private o6() {
    }
}
