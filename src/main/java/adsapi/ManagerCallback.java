/*
 * Forwards native custom template ad events to the owning AdManager's listener, wrapping the raw
 * ad through AdManager first and dropping the event when no listener is set.
 */
package adsapi;

final class ManagerCallback extends AdCallbackBase {
    final AdManager owner;

    ManagerCallback(AdManager adManager, AdManagerParams adManagerParams) {
        this.owner = adManager;

    }

    @Override
    public final void onEvent(NativeCustomTemplateAd nativeCustomTemplateAd, String event) {
        if (AdManager.getListener(this.owner) == null) return;
        AdManager.getListener(this.owner).onTemplateEvent(AdManager.wrapAd(this.owner, nativeCustomTemplateAd), event);
    }
}
