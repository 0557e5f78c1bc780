package adsapi;

/**
 * Supplies live config values; each getter returns the given default when it has no value for the
 * key.
 */
public interface ConfigSource {
    Boolean getBoolean(String key, Boolean defaultValue);

    Long getLong(String key, Long defaultValue);

    Double getDouble(String key, Double defaultValue);

    String getString(String key, String defaultValue);
}
