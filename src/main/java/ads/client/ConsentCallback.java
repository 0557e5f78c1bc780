package ads.client;

/**
 * The consent callback given to MobileAdsServiceBase.setConsentCallback; callers use none of its members.
 */
public interface ConsentCallback {
}
