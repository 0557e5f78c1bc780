/*
 * Holds a named setting with a default and a type code, and reads it at call time from the
 * ConfigSource held by ConfigRegistry, using the type code to pick the typed lookup.
 */
package adsapi;

public class ConfigValue {
    private final String key;
    private final Object value;
    private final int type;

    protected ConfigValue(String key, Object value, int type) {
        this.key = key;
        this.value = value;
        this.type = type;
    }

    public static ConfigValue ofBoolean(String name, boolean value) {
        return new ConfigValue(name, value, 1);
    }

    public static ConfigValue ofDouble(String name, double value) {
        return new ConfigValue(name, value, 3);
    }

    public static ConfigValue ofLong(String name, long value) {
        return new ConfigValue(name, value, 2);
    }

    public static ConfigValue ofString(String name, String value) {
        return new ConfigValue(name, value, 4);
    }

    public final Object getValue() {
        ConfigSource source = ConfigRegistry.getSource();
        if (source == null) {
            // With no source, the fallback, if one is set, is told, and the stored default is
            // returned.
            if(ConfigRegistry.getFallback()!=null) ConfigRegistry.getFallback().onSourceMissing();
            return this.value;
        }
        // type: 1 boolean, 2 long, 3 double, 4 string
        int typeIndex = this.type - 1;
        // A long setting (code 2) gives index 1 and calls getLong with the default cast to Long;
        // any index above 2 falls through to getString.
        return typeIndex != 0 ? typeIndex != 1 ? typeIndex != 2 ? source.getString(this.key, (String) this.value) : source.getDouble(this.key, (Double) this.value) : source.getLong(this.key, (Long) this.value) : source.getBoolean(this.key, (Boolean) this.value);
    }
}
