/*
 * Builds the alphabet activity with a stubbed media player and checks that its letter list has 49
 * items and that the second row shows the expected letter and romanisation. It then taps that row
 * and checks which sound the player loaded and that it started.
 */
package com.learn.language;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.net.Uri;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.garmedor.learnhindi.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/** The alphabet screen lists the Devanagari letters and plays a letter's sound when it is tapped. */
@RunWith(RobolectricTestRunner.class)
public class HangulActivityTest {

    @Test
    public void listsTheLettersAndPlaysTheTappedOne() {
        // Every data source reports a 1000 ms clip with no preparation delay, so the shadow player
        // can prepare and reach STARTED instead of failing on an unknown source.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        HangulActivity screen = Robolectric.buildActivity(HangulActivity.class).setup().get();
        Ui.idle();
        RecyclerView grid = screen.findViewById(R.id.recycleView);
        assertEquals(13 + 36, grid.getAdapter().getItemCount());

        View second = grid.getChildAt(1);
        assertEquals("आ", Ui.text(second, R.id.tvKorean));
        assertEquals("ā", Ui.text(second, R.id.tvEnglish));
        second.performClick();

        ShadowMediaPlayer player = shadowOf(screen.mediaPlayer);
        // The expected source is a resource URI that ends in the numeric id of letter_aa, not its
        // name, so DataSource equality holds only if the activity builds it the same way.
        Uri sound = Uri.parse("android.resource://" + screen.getPackageName() + "/raw/" + R.raw.letter_aa);
        assertEquals(DataSource.toDataSource(screen, sound), player.getDataSource());
        assertEquals(ShadowMediaPlayer.State.STARTED, player.getState());
    }
}
