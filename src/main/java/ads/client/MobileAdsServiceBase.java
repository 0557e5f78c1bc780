package ads.client;

/**
 * The calls a mobile ads service takes: creating loaders, loading, and the listeners and options
 * its ads report to.
 */
public abstract class MobileAdsServiceBase {
    public abstract AdLoader createAdLoader();

    public abstract void loadAd(d2.r1_2 requestInfo, AdRequestParcel adRequestParcel);

    public abstract void setAdErrorCallback(d2.i1_2 errorCallback);

    public abstract void setNetworkCallback(k1.g_2 networkCallback);

    public abstract void setAdUnitCallbacks(String adUnitId, d2.o1_2 firstCallback, d2.l1_2 secondCallback);

    public abstract void setAdListener(k1.a_2 adListener);

    public abstract void setAppEventHandler(d2.s2_2 appEventHandler);

    public abstract void setConsentCallback(d2.f1_2 consentCallback);

    public abstract void setListener(AdLoaderListener adLoaderListener);

    public abstract void setOnAdErrorListener(d2.w2_2 adErrorListener);

    public abstract void setPaidEventListener(d2.u1_2 paidEventListener);

    public abstract void setRewardedCallback(RewardedCallbackParcel rewardedCallbackParcel);

    public abstract void setVideoOptions(d2.m0_2 videoOptions);
}
