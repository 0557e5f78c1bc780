package adsapi;

/**
 * Receives events of custom template ads, each with the ad and the event's name.
 */
public abstract class AdCallbackBase {
    public abstract void onEvent(NativeCustomTemplateAd nativeCustomTemplateAd, String event);
}
