package d2;

/**
 * The video options given to MobileAdsServiceBase.setVideoOptions; callers use none of its members.
 */
public interface m0_2 {
}
