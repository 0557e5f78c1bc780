package app.lesson;

/**
 * Receives the result of an ad load started through AdManager.
 */
public interface AdLoadListener {
    void onAdLoaded();

    void onAdFailed();
}
