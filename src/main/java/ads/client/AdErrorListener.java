package ads.client;

/**
 * The ad error listener given to MobileAdsServiceBase.setOnAdErrorListener; callers use none of its members.
 */
public interface AdErrorListener {
}
