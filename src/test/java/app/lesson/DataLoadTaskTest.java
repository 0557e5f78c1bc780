package app.lesson;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import app.database.WordDatabase;

import com.learn.language.dto.BaseData;
import com.learn.language.dto.DetailDTO;
import com.learn.language.dto.StaDTO;
import com.learn.language.dto.SubCategoryDTO;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

/**
 * The branches of DataLoadTask that the screens rest on: the learner's language read by its column's
 * storage, and the progress the screens write through WordDatabase read back through the task.
 */
@RunWith(RobolectricTestRunner.class)
public class DataLoadTaskTest {

    private final Context context = RuntimeEnvironment.getApplication();

    /** Runs the task on the main thread (the screens use an executor) and delivers its post. */
    @SuppressWarnings("unchecked")
    private <T extends BaseData> ArrayList<T> load(int mode, int offset, String query) {
        ArrayList<?>[] result = new ArrayList<?>[1];
        DataLoadTask task = new DataLoadTask(context);
        task.setMode(mode);
        task.setOffset(offset);
        task.setQuery(query);
        task.setListener(list -> result[0] = list);
        task.run();
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(result[0]);
        return (ArrayList<T>) result[0];
    }

    private WordDatabase openDatabase() {
        WordDatabase db = new WordDatabase(context);
        db.resetHelper();
        db.open();
        return db;
    }

    @Test
    public void learnersLanguageIsDecryptedOrReadPlainAsItsColumnIsStored() {
        PrefsStore prefs = PrefsStore.getInstance(context);
        prefs.setLangueList("french");
        ArrayList<DetailDTO> words = load(6, 1, null);
        assertEquals("Hello", words.get(0).french);
        prefs.setLangueList("italian");
        words = load(6, 1, null);
        assertEquals("Hello", words.get(0).italian);
        assertEquals("Hello", words.get(0).italian1);
    }

    @Test
    public void readingEveryWordAndExampleOfASubcategoryCompletesIt() {
        // Lesson 2 (words 6-9): its examples' word ids are not its subId, so the lookup is needed.
        ArrayList<DetailDTO> words = load(6, 2, null);
        ArrayList<DetailDTO> examples = load(11, 0, "2");
        WordDatabase db = openDatabase();
        for (DetailDTO word : words) db.setRead(1, word.id, "korean");
        for (DetailDTO example : examples) db.setRead(1, example.id, "example");
        // As BaseActivity.onStop records it: words by their subId, examples by their word's id.
        db.updatePercent("korean", words.size(), words.get(0).subId);
        db.updatePercent("example", examples.size(), examples.get(0).subId);
        db.close();

        words = load(6, 2, null);
        examples = load(11, 0, "2");
        for (DetailDTO word : words) assertEquals(1, word.isRead);
        for (DetailDTO example : examples) assertEquals(1, example.isRead);
        ArrayList<SubCategoryDTO> subs = load(2, 1, null);
        SubCategoryDTO sub = subs.get(1);
        assertEquals(2, sub.subId);
        assertEquals(sub.total, sub.percent);
        assertEquals(0, subs.get(0).percent);
    }

    @Test
    public void practiceScoresAreWrittenBackIntoTheStatistics() {
        WordDatabase db = openDatabase();
        // A run without mistakes also stores its count in mistake; -1 leaves mistake as it is.
        db.updateStatistic("listening", 1, 3, 1);
        db.updateStatistic("writing", 2, 3, -1);
        db.updateStatistic("speaking", 4, 4, -1);
        db.close();

        ArrayList<StaDTO> rows = load(9, 3, null);
        StaDTO one = rows.get(0);
        assertEquals(1, one.listening);
        assertEquals(2, one.writing);
        assertEquals(1, one.mistake);
        rows = load(9, 0, "3,4");
        StaDTO both = rows.get(0);
        assertEquals(4, both.speaking);
        assertEquals(2, both.writing);
        rows = load(10, 0, null);
        StaDTO summary = rows.get(0);
        assertEquals(1, summary.listening);
        assertEquals(4, summary.speaking);
    }
}
