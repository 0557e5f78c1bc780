package ads.client;

/**
 * Told when an ad load fails, with the error code.
 */
public interface AdLoaderListener {
    void onAdFailedToLoad(int errorCode);
}
