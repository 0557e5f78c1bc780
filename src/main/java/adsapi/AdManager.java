package adsapi;

/**
 * Passes custom template ad events to its listener; the listener gets one object per ad however
 * often the ad comes back over the binder.
 */
public final class AdManager {
    private final TemplateEventListener listener;
    private NativeCustomTemplateAd wrappedAd;

    public AdManager(TemplateEventListener listener) {
        this.listener = listener;
    }

    static TemplateEventListener getListener(AdManager manager) {
        return manager.listener;
    }

    static synchronized NativeCustomTemplateAd wrapAd(AdManager manager, NativeCustomTemplateAd ad) {
        if (manager.wrappedAd == null || manager.wrappedAd.asBinder() != ad.asBinder()) {
            manager.wrappedAd = ad;
        }
        return manager.wrappedAd;
    }

    public interface TemplateEventListener {
        void onTemplateEvent(NativeCustomTemplateAd ad, String event);
    }
}
