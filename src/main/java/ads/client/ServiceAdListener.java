package ads.client;

/**
 * The ad listener given to MobileAdsServiceBase.setAdListener; callers use none of its members.
 */
public interface ServiceAdListener {
}
