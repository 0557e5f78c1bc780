package app.config;

/**
 * The application's package name, packed as PackedStringDecoder reads it (a seed, then the UTF-8
 * bytes in little-endian longs XORed with the seed's Random sequence). WordDatabase and
 * BaseAppActivity compare its decoded value with getPackageName().
 */
public final class AppKeys {
    public static final long[] packedName = new long[]{-1119508054591622378L, -5700417995560966704L, -1521552106238044650L, 2626669723836263503L};

    private AppKeys() {
    }
}
