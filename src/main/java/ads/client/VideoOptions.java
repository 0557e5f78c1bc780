package ads.client;

/**
 * The video options given to MobileAdsServiceBase.setVideoOptions; callers use none of its members.
 */
public interface VideoOptions {
}
