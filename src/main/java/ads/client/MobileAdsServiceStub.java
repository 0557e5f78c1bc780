/*
 * Service for the lightweight SDK. Every loader it returns is a FallbackAdLoader that reports
 * failure, and of its setters only setListener keeps its argument. AdFailedNotifier reads the
 * stored listener through the static getListener when a posted failure runs. setListener must
 * therefore have run before that runnable executes for the failure to be delivered.
 */
package ads.client;

public final class MobileAdsServiceStub extends MobileAdsServiceBase {
    private AdLoaderListener listener;

    @Override
    public final AdLoader createAdLoader() {
        // Each call builds a new FallbackAdLoader bound to this service; no loader is cached.
        return new FallbackAdLoader(this);
    }

    @Override
    public final void loadAd(LoadRequestInfo requestInfo, AdRequestParcel adRequestParcel) {
    }

    @Override
    public final void setAdErrorCallback(AdErrorCallback errorCallback) {
    }

    public final AdLoader getAdLoader() {
        // Behaves the same as createAdLoader, returning a fresh FallbackAdLoader on every call.
        return new FallbackAdLoader(this);
    }

    @Override
    public final void setNetworkCallback(NetworkCallback networkCallback) {
    }

    @Override
    public final void setAdUnitCallbacks(String adUnitId, FirstAdUnitCallback firstCallback, SecondAdUnitCallback secondCallback) {
    }

    @Override
    public final void setAdListener(ServiceAdListener adListener) {
    }

    @Override
    public final void setAppEventHandler(AppEventHandler appEventHandler) {
    }

    @Override
    public final void setConsentCallback(ConsentCallback consentCallback) {
    }

    @Override
    public final void setListener(AdLoaderListener adLoaderListener) {
        // Replaces any earlier listener; passing null stops AdFailedNotifier from reporting.
        this.listener = adLoaderListener;
    }

    @Override
    public final void setOnAdErrorListener(AdErrorListener adErrorListener) {
    }

    @Override
    public final void setPaidEventListener(PaidEventListener paidEventListener) {
    }

    @Override
    public final void setRewardedCallback(RewardedCallbackParcel rewardedCallbackParcel) {
    }

    @Override
    public final void setVideoOptions(VideoOptions videoOptions) {
    }

    /**
     * Static package-level accessor so that AdFailedNotifier can read the private field. It
     * returns null if setListener was never called.
     */
    static AdLoaderListener getListener(MobileAdsServiceStub stub) {
        return stub.listener;
    }
}
