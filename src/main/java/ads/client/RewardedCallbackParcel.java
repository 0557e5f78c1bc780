package ads.client;

/**
 * Rewarded ad options handed to a MobileAdsServiceBase; the services here read nothing from it.
 */
public final class RewardedCallbackParcel {
}
