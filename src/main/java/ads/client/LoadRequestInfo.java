package ads.client;

/**
 * The request info given to MobileAdsServiceBase.loadAd; callers use none of its members.
 */
public interface LoadRequestInfo {
}
