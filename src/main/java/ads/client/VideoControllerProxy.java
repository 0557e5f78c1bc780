package ads.client;

import android.os.IBinder;
import android.os.Parcel;

import d2.c_2;

/**
 * Client side of the video controller; only transaction 8 is sent from here.
 */
final class VideoControllerProxy extends d2.a_2 implements VideoController {
    VideoControllerProxy(IBinder b) {
        super(b, "com.google.android.gms.ads.internal.client.IVideoController");
    }

    @Override
    public final void setVideoLifecycleCallbacks(VideoLifecycleCallbacks callbacks) {
        Parcel data = this.o3();
        // The callbacks object goes over as a binder, null included.
        c_2.g(data, callbacks);
        this.q3(8, data);
    }
}
