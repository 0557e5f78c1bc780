package app.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.learn.language.dto.HangulDTO;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.HashSet;

@RunWith(RobolectricTestRunner.class)
public class HangulProviderTest {

    @Test
    public void alphabetLettersHaveRomanisationAndASoundInRaw() {
        Context context = RuntimeEnvironment.getApplication();
        ArrayList<HangulDTO> letters = new HangulProvider().getHangulList(0);
        assertFalse(letters.isEmpty());
        HashSet<String> sounds = new HashSet<>();
        for (HangulDTO letter : letters) {
            assertTrue(letter.korean, letter.korean.matches("\\p{InDevanagari}+"));
            assertTrue(letter.korean, letter.english.matches("[\\p{L}\\p{M}]+"));
            assertNotEquals(letter.audio, 0,
                    context.getResources().getIdentifier(letter.audio, "raw", context.getPackageName()));
            sounds.add(letter.audio);
        }
        assertEquals(letters.size(), sounds.size());
    }
}
