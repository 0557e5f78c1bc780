package ads.client;

/**
 * Base of listeners told of a full-screen ad's events.
 */
public abstract class AdCallbackBase {
    public abstract void onAdClicked();

    public abstract void onAdDismissed();

    public abstract void onAdError(AdErrorInfo info);

    public abstract void onAdImpression();

    public abstract void onAdShown();
}
