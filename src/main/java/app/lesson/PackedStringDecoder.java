/*
 * Rebuilds a string from an array of longs. The first long seeds a java.util.Random, and each
 * later long is XORed with the next random long and laid out as eight little-endian bytes.
 * Trailing zero bytes are trimmed and the rest is read as UTF-8. toString repeats this decoding on
 * every call and zeroes the byte buffer afterwards.
 */
package app.lesson;

import java.nio.charset.Charset;
import java.util.Arrays;
import java.util.Random;
import java.util.concurrent.Callable;

public final class PackedStringDecoder {
    static final Charset utf8Charset = Charset.forName(new String(new char[]{'U', 'T', 'F', '8'}));
    private final long[] packedLongs;

    public PackedStringDecoder(long[] data) {
        // The array is copied, so later changes to the caller's array do not affect decoding; an
        // empty array throws here on data[0].
        this.packedLongs = data.clone();
        this.packedLongs[0] = data[0];
    }

    private static void writeLongBytes(long value, byte[] bytes, int offset) {
        // Writes the low byte first and stops at the array's end; for example, offset 8 in a
        // 16-byte array fills indices 8 to 15.
        int end = Math.min(bytes.length, offset + 8);
        for (int i = offset; i < end; i++) {
            bytes[i] = (byte) value;
            value >>= 8;
        }
    }

    public String toString() {
        return new StringDecoder(this).call();
    }

    abstract class DecodeCallable<V> implements Callable<V> {
        abstract V decode(byte[] decoded, int size);

        public V call() {
            int count = PackedStringDecoder.this.packedLongs.length;
            // Eight bytes for each long after the seed, so a single-element array yields an empty
            // string.
            byte[] packedBytes = new byte[(count - 1) * 8];
            int size = packedBytes.length;

            long seed = PackedStringDecoder.this.packedLongs[0];
            Random random = new Random(seed);
            for (int i = 1; i < count; i++) {
                writeLongBytes(PackedStringDecoder.this.packedLongs[i] ^ random.nextLong(), packedBytes, (i - 1) * 8);
            }

            // Find the length. We don't allow zeroes at the end.
            while (size > 0 && packedBytes[size - 1] == 0) {
                size--;
            }

            try {
                return decode(packedBytes, size);
            } catch (RuntimeException ex) {
                // Don't put these into the catch-all below.
                throw ex;
            } catch (Exception ex) {
                // Can't actually happen: decode() should not throw a checked exception.
                throw new IllegalStateException(ex);
            } finally {
                // Bytes past size were already zero, so the whole buffer ends up cleared.
                Arrays.fill(packedBytes, 0, size, (byte) 0);
            }
        }
    }

    class StringDecoder extends DecodeCallable<String> {
        final PackedStringDecoder outer;

        StringDecoder(PackedStringDecoder receiver) {
            outer = receiver;
        }

        String decode(byte[] packedBytes, int size) {
            return new String(packedBytes, 0, size, PackedStringDecoder.utf8Charset);
        }
    }
}
