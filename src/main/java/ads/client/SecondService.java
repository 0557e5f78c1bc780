package ads.client;

/**
 * One of the three service objects ServiceLocator holds; callers use none of its members.
 */
public final class SecondService {
}
