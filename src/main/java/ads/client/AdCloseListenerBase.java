package ads.client;

/**
 * Base of listeners told when an ad is closed.
 */
public abstract class AdCloseListenerBase {
    public abstract void onAdClosed();
}
