package d2;

/**
 * The first ad unit callback given to MobileAdsServiceBase.setAdUnitCallbacks; callers use none of its members.
 */
public interface o1_2 {
}
