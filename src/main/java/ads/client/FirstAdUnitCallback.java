package ads.client;

/**
 * The first ad unit callback given to MobileAdsServiceBase.setAdUnitCallbacks; callers use none of its members.
 */
public interface FirstAdUnitCallback {
}
