/*
 * Binder interface for an ad's video: playback commands, queries of mute state, time, duration and
 * aspect ratio, and lifecycle callbacks.
 */
package ads.client;

import android.os.IInterface;

/**
 * Controls an ad's video; VideoControllerStub dispatches these as codes 1 to 13.
 */
public interface VideoController extends IInterface {
    void play();

    void pause();

    void setMuted(boolean muted);

    boolean isMuted();

    int getPlaybackState();

    float getDuration();

    float getAspectRatio();

    /**
     * The callbacks given here can be asked back for through getVideoLifecycleCallbacks.
     */
    void setVideoLifecycleCallbacks(VideoLifecycleCallbacks callbacks);

    float getCurrentTime();

    boolean isCustomControlsEnabled();

    VideoLifecycleCallbacks getVideoLifecycleCallbacks();

    boolean isClickToExpandEnabled();

    void stop();
}
