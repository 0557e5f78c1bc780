package d2;

/**
 * One of the three service objects ServiceLocator holds; callers use none of its members.
 */
public final class t_2 {
}
