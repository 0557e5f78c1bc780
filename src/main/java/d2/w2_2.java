package d2;

/**
 * The ad error listener given to MobileAdsServiceBase.setOnAdErrorListener; callers use none of its members.
 */
public interface w2_2 {
}
