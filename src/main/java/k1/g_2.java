package k1;

/**
 * The network callback given to MobileAdsServiceBase.setNetworkCallback; callers use none of its
 * members.
 */
public interface g_2 {
}
