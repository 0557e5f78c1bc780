package ads.client;

/**
 * Service used in fallback mode; nearly every setter discards its argument.
 */
public final class MobileAdsServiceStub extends MobileAdsServiceBase {
    private AdLoaderListener listener;

    @Override
    public final AdLoader createAdLoader() {
        // Always hands back a fresh FallbackAdLoader, so every load fails with code 1.
        return new FallbackAdLoader(this);
    }

    @Override
    public final void loadAd(d2.r1_2 requestInfo, AdRequestParcel adRequestParcel) {
    }

    @Override
    public final void setAdErrorCallback(d2.i1_2 errorCallback) {
    }

    public final AdLoader getAdLoader() {
        return new FallbackAdLoader(this);
    }

    @Override
    public final void setNetworkCallback(k1.g_2 networkCallback) {
    }

    @Override
    public final void setAdUnitCallbacks(String adUnitId, d2.o1_2 firstCallback, d2.l1_2 secondCallback) {
    }

    @Override
    public final void setAdListener(k1.a_2 adListener) {
    }

    @Override
    public final void setAppEventHandler(d2.s2_2 appEventHandler) {
    }

    @Override
    public final void setConsentCallback(d2.f1_2 consentCallback) {
    }

    /**
     * The listener is the only state kept; getListener exposes it to helpers.
     */
    @Override
    public final void setListener(AdLoaderListener adLoaderListener) {
        this.listener = adLoaderListener;
    }

    @Override
    public final void setOnAdErrorListener(d2.w2_2 adErrorListener) {
    }

    @Override
    public final void setPaidEventListener(d2.u1_2 paidEventListener) {
    }

    @Override
    public final void setRewardedCallback(RewardedCallbackParcel rewardedCallbackParcel) {
    }

    @Override
    public final void setVideoOptions(d2.m0_2 videoOptions) {
    }

    static AdLoaderListener getListener(MobileAdsServiceStub stub) {
        return stub.listener;
    }
}
