/*
 * A runnable that is configured through setters and then run. The query runs on whichever thread
 * calls run: it opens a WordDatabase, picks one query by mode, and always closes the database. The
 * listener defaults to the context when that context implements DataLoadListener, and setListener
 * can replace it.
 */
package app.lesson;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import app.database.WordDatabase;

import com.learn.language.dto.BaseData;

import java.util.ArrayList;

/**
 * Runnable that loads data from the database according to the selected mode.
 * Posts results back to the main thread via Handler before notifying the listener.
 */
public class DataLoadTask implements Runnable {

    private final Context context;
    private DataLoadListener listener;
    /**
     * Defaults to 1, the all-categories query, when setMode is never called.
     */
    private int mode = 1;
    /**
     * Holds the id passed to setOffset; modes 2, 3, 6 and 9 read it.
     */
    private int offset;
    /**
     * Read by modes 7, 8, 9 and 11; it stays null unless setQuery is called.
     */
    private String query;
    private final Handler handler;

    public DataLoadTask(Context context) {
        this.context = context;
        if (context instanceof DataLoadListener) {
            this.listener = (DataLoadListener) context;
        }
        this.handler = new Handler(Looper.getMainLooper());
    }

    private void postResults(ArrayList<? extends BaseData> list) {
        handler.post(() -> notifyListener(list));
    }

    @SuppressWarnings("rawtypes")
    private void notifyListener(ArrayList list) {
        // With no listener, the loaded list is simply dropped.
        if (listener != null) {
            listener.onDataLoaded(list);
        }
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    private void loadData() {
        WordDatabase wordDatabase = new WordDatabase(context);
        // Starts empty, so a failed query or a mode with no case, such as 5, still posts this
        // empty list.
        ArrayList list = new ArrayList<>();
        try {
            wordDatabase.resetHelper();
            wordDatabase.open();
            switch (mode) {
                case 1:
                    list = wordDatabase.getAllCategories();
                    break;
                case 2:
                    list = wordDatabase.getSubCategories(offset);
                    break;
                case 3:
                case 6:
                    list = wordDatabase.getDetailsBySubId(offset);
                    break;
                case 4:
                    list = wordDatabase.getFavorites();
                    break;
                case 7:
                    list = wordDatabase.getDetailsBySubIds(query);
                    break;
                case 8:
                    list = wordDatabase.getExamplesByWordIds(query);
                    break;
                case 9:
                    list = wordDatabase.getStatistics(offset, query);
                    break;
                case 10:
                    list = wordDatabase.getStatisticsSummary();
                    break;
                case 11:
                    list = wordDatabase.getExamplesBySubIds(query);
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Closing is attempted even after a failed query, and a failure while closing is only
            // printed, so the results are still posted.
            try {
                wordDatabase.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Reached on every path, so each run posts exactly once.
        postResults(list);
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public void setOffset(int catId) {
        this.offset = catId;
    }

    public void setQuery(String query) {
        this.query = query;
    }

    public void setListener(DataLoadListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        loadData();
    }
}
