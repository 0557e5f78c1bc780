package ads.client;

import android.os.IBinder;

/**
 * Client side of the video lifecycle callbacks.
 */
final class VideoLifecycleCallbacksProxy extends adsapi.RemoteProxy implements VideoLifecycleCallbacks {
    VideoLifecycleCallbacksProxy(IBinder b) {
        super(b, "com.google.android.gms.ads.internal.client.IVideoLifecycleCallbacks");
    }
}
