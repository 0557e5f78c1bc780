/*
 * Writes test and lesson-progress records straight into the word database, then opens
 * StatisticActivity and checks its goal list, which holds 44 goals. Reached goals sort first, with
 * a done mark and a coloured medal. Unreached ones show a score and a progress bar, and the
 * toolbar action view shows a total. The database is reset, written and closed before the activity
 * is built, so the screen loads only these records.
 */
package com.learn.language;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.garmedor.learnhindi.R;
import com.google.android.material.progressindicator.LinearProgressIndicator;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.database.WordDatabase;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class StatisticActivityTest {

    @Test
    public void goalsShowTheProgressStoredInTheDatabase() throws Exception {
        WordDatabase db = new WordDatabase(RuntimeEnvironment.getApplication());
        db.resetHelper();
        db.open();
        db.updateStatistic("listening", 5, 1, -1); // five listening tests in lesson 1
        db.updateStatistic("reading", 2, 3, -1);
        db.updatePercent("korean", 7, 1); // every word of the nine lessons of category 1 read
        db.updatePercent("korean", 6, 2);
        // Seven lessons, 11 through 17, each get the same update.
        for (int lesson = 11; lesson <= 17; lesson++) {
            db.updatePercent("korean", 5, lesson);
        }
        db.close();

        StatisticActivity statistics = Robolectric.buildActivity(StatisticActivity.class).setup().get();
        RecyclerView goals = statistics.findViewById(R.id.recycleView);
        // More than three rows are awaited, so indices 0, 1 and 3 exist before they are read.
        Ui.await(() -> goals.getChildCount() > 3);
        // The item count stays 44 however much progress is stored.
        assertEquals(44, goals.getAdapter().getItemCount());

        // Reached goals come first.
        View listening = goals.getChildAt(0);
        assertEquals("Pass 5 listening tests", Ui.text(listening, R.id.tvTitle));
        assertEquals(View.VISIBLE, listening.findViewById(R.id.imgDone).getVisibility());
        // Ui.fill reads the default colour of the medal's GradientDrawable background; the cast
        // fails if the background is another drawable type.
        assertEquals(0xFF0EB5E2, Ui.fill(listening.findViewById(R.id.imgMedal)));
        assertEquals(0xFFFE326D, Ui.fill(goals.getChildAt(1).findViewById(R.id.imgMedal)));
        assertEquals("Reach 100% in 1 lesson(s)", Ui.text(goals.getChildAt(1), R.id.tvTitle));
        assertEquals(View.VISIBLE, goals.getChildAt(1).findViewById(R.id.imgDone).getVisibility());

        View reading = goals.getChildAt(3);
        assertEquals("Pass 5 reading tests", Ui.text(reading, R.id.tvTitle));
        // Two reading tests out of a goal of five show as "2/5" and leave the goal unreached,
        // which is why it sits after the reached ones.
        assertEquals("2/5", Ui.text(reading, R.id.tvScore));
        assertEquals(View.GONE, reading.findViewById(R.id.imgDone).getVisibility());
        LinearProgressIndicator bar = reading.findViewById(R.id.progressBar3);
        assertEquals(2, bar.getProgress());
        assertEquals(5, bar.getMax());

        Toolbar toolbar = statistics.findViewById(R.id.toolbar);
        TextView total = toolbar.getMenu().findItem(R.id.action_stat).getActionView().findViewById(R.id.tvTitle);
        // The total is read from the tvTitle inside the action_stat item's action view.
        assertEquals("7", total.getText().toString());
    }
}
