package k1;

/**
 * The ad listener given to MobileAdsServiceBase.setAdListener; callers use none of its members.
 */
public interface a_2 {
}
