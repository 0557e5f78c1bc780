package adsapi;

/**
 * Holds the process-wide ConfigSource that ConfigValue reads, and the fallback told when none is
 * registered.
 */
public final class ConfigRegistry {
    private static volatile ConfigSource source;
    private static volatile Fallback fallback;

    private ConfigRegistry() {
    }

    public static ConfigSource getSource() {
        return source;
    }

    public static void setSource(ConfigSource configSource) {
        source = configSource;
    }

    public static Fallback getFallback() {
        return fallback;
    }

    public static void setFallback(Fallback configFallback) {
        fallback = configFallback;
    }

    /**
     * Told each time a value is read while no source is registered.
     */
    public interface Fallback {
        void onSourceMissing();
    }
}
