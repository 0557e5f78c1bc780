package ads.client;

/**
 * Base of the ad loaders a MobileAdsServiceBase creates.
 */
public abstract class AdLoaderBase implements AdLoader {
}
