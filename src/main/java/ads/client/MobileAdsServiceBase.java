/*
 * Abstract service for ads: it creates AdLoaders, takes load requests with a parcelled ad request,
 * and accepts the listeners, callbacks and video or rewarded options its ads report to. Subclasses
 * supply every call.
 */
package ads.client;

/**
 * The calls a mobile ads service takes: creating loaders, loading, and the listeners and options
 * its ads report to.
 */
public abstract class MobileAdsServiceBase {
    public abstract AdLoader createAdLoader();

    /**
     * Takes both the caller's request info and the AdRequestParcel, the form of the request that
     * can be written to a binder.
     */
    public abstract void loadAd(LoadRequestInfo requestInfo, AdRequestParcel adRequestParcel);

    public abstract void setAdErrorCallback(AdErrorCallback errorCallback);

    public abstract void setNetworkCallback(NetworkCallback networkCallback);

    /**
     * Both callbacks are given together with the ad unit id they belong to.
     */
    public abstract void setAdUnitCallbacks(String adUnitId, FirstAdUnitCallback firstCallback, SecondAdUnitCallback secondCallback);

    public abstract void setAdListener(ServiceAdListener adListener);

    public abstract void setAppEventHandler(AppEventHandler appEventHandler);

    public abstract void setConsentCallback(ConsentCallback consentCallback);

    public abstract void setListener(AdLoaderListener adLoaderListener);

    public abstract void setOnAdErrorListener(AdErrorListener adErrorListener);

    public abstract void setPaidEventListener(PaidEventListener paidEventListener);

    public abstract void setRewardedCallback(RewardedCallbackParcel rewardedCallbackParcel);

    public abstract void setVideoOptions(VideoOptions videoOptions);
}
