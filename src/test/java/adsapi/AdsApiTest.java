/*
 * Robolectric tests of the ads API helpers: SdkVersion's parcel round trip, and ConfigValue
 * reading either its default or a value from the source installed in ConfigRegistry.
 */
package adsapi;

import static org.junit.Assert.*;

import android.os.Parcel;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(manifest = Config.NONE)
public class AdsApiTest {
    /**
     * The registry's source is set through a static call, so it is cleared after each test; a
     * source left installed would change what other tests read.
     */
    @After
    public void clearSource() {
        ConfigRegistry.setSource(null);
    }

    @Test
    public void sdkVersionSurvivesRoundTrip() {
        Parcel p = Parcel.obtain();
        new SdkVersion(1, 2, true, false, true).writeToParcel(p, 0);
        p.setDataPosition(0);
        SdkVersion s = SdkVersion.CREATOR.createFromParcel(p);
        p.recycle();
        assertEquals("afma-sdk-a-v1.2.0", s.version);
        assertEquals(1, s.majorVersion);
        assertEquals(2, s.minorVersion);
        assertTrue(s.isTest);
        assertTrue(s.isDebug);
    }

    @Test
    public void configValueReadsSourceOrDefault() {
        // With no source installed, the value is its default.
        ConfigValue v = ConfigValue.ofLong("k", 5L);
        assertEquals(5L, v.getValue());
        ConfigRegistry.setSource(new ConfigSource() {
            public Boolean getBoolean(String k, Boolean d) {
                return !d;
            }

            public Long getLong(String k, Long d) {
                return "k".equals(k) ? 9L : d;
            }

            public Double getDouble(String k, Double d) {
                return d * 2;
            }

            public String getString(String k, String d) {
                return d;
            }
        });
        // The source answers by type: getLong gives 9 for key k, getBoolean flips its default so
        // true reads false, getDouble doubles it so 1.5 reads 3.0, and getString returns the
        // default unchanged.
        assertEquals(9L, v.getValue());
        assertEquals(false, ConfigValue.ofBoolean("b", true).getValue());
        assertEquals(3.0, ConfigValue.ofDouble("d", 1.5).getValue());
        assertEquals("z", ConfigValue.ofString("q", "z").getValue());
    }
}
