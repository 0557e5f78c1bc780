/*
 * Round-trips an ExtendableSavedState holding two named bundles through a Parcel and checks that
 * both names and their values come back.
 */
package savedstate;

import static org.junit.Assert.*;

import android.os.Bundle;
import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(manifest = Config.NONE)
public class ExtendableSavedStateTest {
    @Test
    public void keepsNamedBundlesAcrossParcel() {
        ExtendableSavedState s = new ExtendableSavedState(android.view.AbsSavedState.EMPTY_STATE);
        Bundle one = new Bundle();
        one.putInt("x", 3);
        Bundle two = new Bundle();
        two.putString("y", "z");
        s.states.put("one", one);
        s.states.put("two", two);
        Parcel p = Parcel.obtain();
        s.writeToParcel(p, 0);
        // Writing leaves the position at the end of the data, so it is rewound to 0 before
        // reading.
        p.setDataPosition(0);
        ExtendableSavedState r = ExtendableSavedState.CREATOR.createFromParcel(p);
        p.recycle();
        assertEquals(2, r.states.size());
        assertEquals(3, r.states.get("one").getInt("x"));
        assertEquals("z", r.states.get("two").getString("y"));
    }
}
