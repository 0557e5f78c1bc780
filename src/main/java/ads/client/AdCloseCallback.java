package ads.client;

/**
 * Told when an ad is closed.
 */
public interface AdCloseCallback {
    void onAdClosed();
}
