/*
 * Receives the list a data load produced, which DataLoadTask delivers on the main thread.
 */
package app.lesson;

import com.learn.language.dto.BaseData;

import java.util.ArrayList;

public interface DataLoadListener {
    void onDataLoaded(ArrayList<? extends BaseData> list);
}
