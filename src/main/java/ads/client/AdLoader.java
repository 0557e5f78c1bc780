package ads.client;

/**
 * Loads ads for one ad unit.
 */
public interface AdLoader {
    void loadAd(AdRequestInfo request);

    void loadAdWithError(AdRequestInfo request, int error);

    String getAdUnitId();

    String getCreativeId();

    boolean isLoading();
}
