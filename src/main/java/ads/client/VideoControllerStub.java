/*
 * Receiving side of the video-controller binder interface. Subclasses implement the controller
 * methods, and dispatchTransact maps codes 1 to 13 onto them, matching the codes
 * VideoControllerProxy sends. Commands write only the no-exception marker. Getters write that
 * marker first and then their single value, the order in which the proxy reads them.
 */
package ads.client;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

import adsapi.ParcelHelper;

public abstract class VideoControllerStub extends binder.BinderStub implements VideoController {
    public VideoControllerStub() {
        super("com.google.android.gms.ads.internal.client.IVideoController");
    }

    /**
     * Returns null for a null binder, the local object when it lives in this process, and a
     * VideoControllerProxy otherwise.
     */
    public static VideoController asInterface(IBinder binder) {
        if(binder == null) {
            return null;
        }

        IInterface local = binder.queryLocalInterface("com.google.android.gms.ads.internal.client.IVideoController");
        if(local instanceof VideoController) {
            return ((VideoController)local);
        }

        return new VideoControllerProxy(binder);
    }

    @Override
    protected final boolean dispatchTransact(int transactionCode, Parcel in, Parcel out, int flags) {
        switch(transactionCode) {
        case 1: {
            this.play();
            out.writeNoException();
            return true;
        }
        case 2: {
            this.pause();
            out.writeNoException();
            return true;
        }
        case 3: {
            // enforceNoDataAvail is called after the boolean is read and before setMuted runs, so
            // the controller acts only once the request is fully decoded.
            boolean mute = ParcelHelper.readBoolean(in);
            ParcelHelper.enforceNoDataAvail(in);
            this.setMuted(mute);
            out.writeNoException();
            return true;
        }
        case 4: {
            boolean muted = this.isMuted();
            // The exception header is written before the value because the reply is read in that
            // order.
            out.writeNoException();
            ParcelHelper.writeBoolean(out, muted);
            return true;
        }
        case 5: {
            int playbackState = this.getPlaybackState();
            out.writeNoException();
            out.writeInt(playbackState);
            return true;
        }
        case 6: {
            float duration = this.getDuration();
            out.writeNoException();
            out.writeFloat(duration);
            return true;
        }
        case 7: {
            float aspectRatio = this.getAspectRatio();
            out.writeNoException();
            out.writeFloat(aspectRatio);
            return true;
        }
        case 8: {
            // A null binder becomes null callbacks and is passed to setVideoLifecycleCallbacks as
            // is.
            IBinder callbacksBinder = in.readStrongBinder();
            VideoLifecycleCallbacks callbacks;
            if (callbacksBinder == null) {
                callbacks = null;
            } else {
                IInterface local = callbacksBinder.queryLocalInterface("com.google.android.gms.ads.internal.client.IVideoLifecycleCallbacks");
                callbacks = local instanceof VideoLifecycleCallbacks ? (VideoLifecycleCallbacks) local : new VideoLifecycleCallbacksProxy(callbacksBinder);
            }
            ParcelHelper.enforceNoDataAvail(in);
            this.setVideoLifecycleCallbacks(callbacks);
            out.writeNoException();
            return true;
        }
        case 9: {
            float currentTime = this.getCurrentTime();
            out.writeNoException();
            out.writeFloat(currentTime);
            return true;
        }
        case 10: {
            boolean customControlsEnabled = this.isCustomControlsEnabled();
            out.writeNoException();
            ParcelHelper.writeBoolean(out, customControlsEnabled);
            return true;
        }
        case 11: {
            VideoLifecycleCallbacks videoLifecycleCallbacks = this.getVideoLifecycleCallbacks();
            out.writeNoException();
            // Code 11 sends the callbacks back as a binder, which the proxy wraps again on its
            // side.
            ParcelHelper.writeStrongInterface(out, videoLifecycleCallbacks);
            return true;
        }
        case 12: {
            boolean clickToExpandEnabled = this.isClickToExpandEnabled();
            out.writeNoException();
            ParcelHelper.writeBoolean(out, clickToExpandEnabled);
            return true;
        }
        case 13: {
            this.stop();
            out.writeNoException();
            return true;
        }
        }

        // Any code outside 1 to 13 returns false, which reports the transaction as not handled
        // here.
        return false;
    }
}
