/*
 * Sends video-controller calls across a binder. Commands such as play, pause, stop and setMuted go
 * out through transactWithoutResult. Getters use transactForReply and read one value from the
 * reply. Two private helpers cover the boolean and float getters, and each reply parcel is
 * recycled after its value is read.
 */
package ads.client;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

import adsapi.ParcelHelper;

/**
 * Client side of the video controller; each call is sent with the code VideoControllerStub
 * dispatches it by.
 */
final class VideoControllerProxy extends adsapi.RemoteProxy implements VideoController {
    VideoControllerProxy(IBinder b) {
        super(b, "com.google.android.gms.ads.internal.client.IVideoController");
    }

    @Override
    public final void setVideoLifecycleCallbacks(VideoLifecycleCallbacks callbacks) {
        Parcel data = this.obtainRequestParcel();
        // The callbacks go over as a binder, which the stub's code 8 turns back into a
        // VideoLifecycleCallbacks.
        ParcelHelper.writeStrongInterface(data, callbacks);
        this.transactWithoutResult(8, data);
    }

    @Override
    public void play() {
        this.transactWithoutResult(1, this.obtainRequestParcel());
    }

    @Override
    public void pause() {
        this.transactWithoutResult(2, this.obtainRequestParcel());
    }

    @Override
    public void setMuted(boolean muted) {
        Parcel data = this.obtainRequestParcel();
        ParcelHelper.writeBoolean(data, muted);
        this.transactWithoutResult(3, data);
    }

    @Override
    public boolean isMuted() {
        // Booleans go through ParcelHelper on both sides, so this read matches how the stub writes
        // them.
        return readBooleanReply(4);
    }

    @Override
    public int getPlaybackState() {
        Parcel reply = this.transactForReply(5, this.obtainRequestParcel());
        int state = reply.readInt();
        reply.recycle();
        return state;
    }

    @Override
    public float getDuration() {
        return readFloatReply(6);
    }

    @Override
    public float getAspectRatio() {
        return readFloatReply(7);
    }

    @Override
    public float getCurrentTime() {
        // Code 9 is getCurrentTime; code 8 belongs to setVideoLifecycleCallbacks, so the getters
        // skip over it.
        return readFloatReply(9);
    }

    @Override
    public boolean isCustomControlsEnabled() {
        return readBooleanReply(10);
    }

    @Override
    public VideoLifecycleCallbacks getVideoLifecycleCallbacks() {
        Parcel reply = this.transactForReply(11, this.obtainRequestParcel());
        IBinder binder = reply.readStrongBinder();
        // The reply is recycled before the binder is wrapped, because the IBinder reference has
        // already been read out of it.
        reply.recycle();
        if (binder == null) {
            return null;
        }
        // A binder from this process yields the local object; any other binder is wrapped in
        // VideoLifecycleCallbacksProxy.
        IInterface local = binder.queryLocalInterface("com.google.android.gms.ads.internal.client.IVideoLifecycleCallbacks");
        return local instanceof VideoLifecycleCallbacks ? (VideoLifecycleCallbacks) local : new VideoLifecycleCallbacksProxy(binder);
    }

    @Override
    public boolean isClickToExpandEnabled() {
        return readBooleanReply(12);
    }

    @Override
    public void stop() {
        this.transactWithoutResult(13, this.obtainRequestParcel());
    }

    /**
     * Shared by codes 4, 10 and 12, each of which replies with a single boolean.
     */
    private boolean readBooleanReply(int code) {
        Parcel reply = this.transactForReply(code, this.obtainRequestParcel());
        boolean value = ParcelHelper.readBoolean(reply);
        reply.recycle();
        return value;
    }

    /**
     * Shared by codes 6, 7 and 9, each of which replies with a single float.
     */
    private float readFloatReply(int code) {
        Parcel reply = this.transactForReply(code, this.obtainRequestParcel());
        float value = reply.readFloat();
        reply.recycle();
        return value;
    }
}
