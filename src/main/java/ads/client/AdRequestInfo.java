package ads.client;

/**
 * A request handed to an AdLoader; the loaders here read nothing from it.
 */
public final class AdRequestInfo {
}
