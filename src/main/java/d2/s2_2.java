package d2;

/**
 * The app event handler given to MobileAdsServiceBase.setAppEventHandler; callers use none of its members.
 */
public interface s2_2 {
}
