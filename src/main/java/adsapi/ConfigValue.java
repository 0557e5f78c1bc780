package adsapi;

/**
 * A named config entry with a typed default; the live value comes from the registered
 * ConfigSource.
 */
public class ConfigValue {
    private final String key;
    private final Object value;
    private final int type;

    protected ConfigValue(String key, Object value2, int type2) {
        this.key = key;
        this.value = value2;
        this.type = type2;
    }

    public static ConfigValue ofBoolean(String str, boolean z) {
        return new ConfigValue(str, z, 1);
    }

    public static ConfigValue ofDouble(String name, double value2) {
        return new ConfigValue(name, value2, 3);
    }

    public static ConfigValue ofLong(String name, long value2) {
        return new ConfigValue(name, value2, 2);
    }

    public static ConfigValue ofString(String name, String value2) {
        return new ConfigValue(name, value2, 4);
    }

    public final Object getValue() {
        ConfigSource instance = ConfigRegistry.getSource();
        // Without a source the default is returned and the fallback, if set, is told.
        if (instance == null) {
            if(ConfigRegistry.getFallback()!=null) ConfigRegistry.getFallback().onSourceMissing();
            return this.value;
        }
        // type: 1 boolean, 2 long, 3 double, 4 string
        int obj = this.type - 1;
        // value must box the type's kind, Boolean, Long, Double or String, or the cast fails.
        return obj != 0 ? obj != 1 ? obj != 2 ? instance.getString(this.key, (String) this.value) : instance.getDouble(this.key, (Double) this.value) : instance.getLong(this.key, (Long) this.value) : instance.getBoolean(this.key, (Boolean) this.value);
    }
}
