package ads.client;

/**
 * The paid event listener given to MobileAdsServiceBase.setPaidEventListener; callers use none of its members.
 */
public interface PaidEventListener {
}
