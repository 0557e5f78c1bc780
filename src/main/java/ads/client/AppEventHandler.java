package ads.client;

/**
 * The app event handler given to MobileAdsServiceBase.setAppEventHandler; callers use none of its members.
 */
public interface AppEventHandler {
}
