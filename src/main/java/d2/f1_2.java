package d2;

/**
 * The consent callback given to MobileAdsServiceBase.setConsentCallback; callers use none of its members.
 */
public interface f1_2 {
}
