package ads.client;

/**
 * The ad error callback given to MobileAdsServiceBase.setAdErrorCallback; callers use none of its members.
 */
public interface AdErrorCallback {
}
