package ads.client;

/**
 * The second ad unit callback given to MobileAdsServiceBase.setAdUnitCallbacks; callers use none of its members.
 */
public interface SecondAdUnitCallback {
}
