package d2;

/**
 * The ad error callback given to MobileAdsServiceBase.setAdErrorCallback; callers use none of its members.
 */
public interface i1_2 {
}
