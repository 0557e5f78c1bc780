package d2;

/**
 * The request info given to MobileAdsServiceBase.loadAd; callers use none of its members.
 */
public interface r1_2 {
}
