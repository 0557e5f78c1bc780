/*
 * Drives the favourites and search screens on a 360×640 dp screen. The first test sees the empty
 * label, stars a word through the LessonActivityTest helpers, and then builds a new
 * FavoriteActivity to find that word. The second test types queries into the toolbar SearchView
 * and checks the filtered list and its match highlighting.
 */
package com.learn.language;

import static org.junit.Assert.assertEquals;

import android.text.Spanned;
import android.text.style.TextAppearanceSpan;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;

import com.garmedor.learnhindi.R;
import com.learn.language.dto.DetailDTO;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.HashSet;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class SearchFavoriteTest {

    @Test
    public void starredWordsAreListedInFavourites() throws Exception {
        FavoriteActivity favourites = Robolectric.buildActivity(FavoriteActivity.class).setup().get();
        TextView empty = favourites.findViewById(R.id.tvEmpty);
        // The empty label appears only after the background load posts back, so it is awaited and
        // not checked at once.
        Ui.await(() -> empty.getVisibility() == View.VISIBLE);
        assertEquals(favourites.getString(R.string.label_text_empty), empty.getText().toString());

        LessonActivity lesson = LessonActivityTest.open(1).get();
        // Starring row 2 of lesson 1 is expected to add "Good morning"; the favourites screen
        // built earlier is not reused, and a fresh one reads the change.
        LessonActivityTest.row(lesson, 2).findViewById(R.id.imgFav).performClick();

        favourites = Robolectric.buildActivity(FavoriteActivity.class).setup().get();
        assertEquals("Favorites", favourites.getSupportActionBar().getTitle().toString());
        ListView list = favourites.findViewById(R.id.recycleView);
        Ui.await(() -> list.getChildCount() == 1);
        assertEquals("Good morning", Ui.text(list.getChildAt(0), R.id.tvEnglish));
        assertEquals("suprabhāt", Ui.text(list.getChildAt(0), R.id.tvPinyin));
        assertEquals(View.GONE, favourites.findViewById(R.id.tvEmpty).getVisibility());
    }

    @Test
    public void typingFiltersTheWordsAndClearingShowsThemAll() throws Exception {
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class).setup().get();
        ListView list = search.findViewById(R.id.recycleView);
        // 920 is the full word list; filtering cannot be tested until the load has filled it.
        Ui.await(() -> list.getCount() == 920);
        Toolbar toolbar = search.findViewById(R.id.toolbar);
        SearchView box = (SearchView) toolbar.getMenu().findItem(R.id.search).getActionView();

        // Passing false filters without submitting, and Ui.idle runs the filtering the query
        // posted.
        box.setQuery("Good", false);
        Ui.idle();
        Set<String> found = new HashSet<>();
        // Reading adapter items rather than child views counts off-screen matches too; the set
        // ignores order, and the size check below catches duplicates.
        for (int i = 0; i < list.getCount(); i++) {
            found.add(((DetailDTO) list.getItemAtPosition(i)).english);
        }
        assertEquals(Set.of("Good", "Goodbye", "Good morning", "Good night", "Very good", "Have a good journey"), found);
        assertEquals(6, list.getCount());
        CharSequence shown = ((TextView) list.getChildAt(0).findViewById(R.id.tvEnglish)).getText();
        // Exactly one TextAppearanceSpan on the first row's English text marks the matched part.
        assertEquals(1, ((Spanned) shown).getSpans(0, shown.length(), TextAppearanceSpan.class).length); // match marked

        box.setQuery("bahut", false); // romanisation
        Ui.idle();
        assertEquals(5, list.getCount());

        // An empty query must bring back all 920 words.
        box.setQuery("", false);
        Ui.idle();
        assertEquals(920, list.getCount());
    }
}
