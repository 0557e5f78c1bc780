package ads.client;

import android.os.IInterface;

/**
 * Binder interface a VideoController hands its video's lifecycle to; it has no calls of its own.
 */
public interface VideoLifecycleCallbacks extends IInterface {
}
