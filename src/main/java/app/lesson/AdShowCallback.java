package app.lesson;

/**
 * Called when no interstitial is ready, so the caller can go on without an ad.
 */
@FunctionalInterface
public interface AdShowCallback {
    void onAdUnavailable();
}
