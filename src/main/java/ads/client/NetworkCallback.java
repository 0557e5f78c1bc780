package ads.client;

/**
 * The network callback given to MobileAdsServiceBase.setNetworkCallback; callers use none of its
 * members.
 */
public interface NetworkCallback {
}
