package d2;

/**
 * The paid event listener given to MobileAdsServiceBase.setPaidEventListener; callers use none of its members.
 */
public interface u1_2 {
}
