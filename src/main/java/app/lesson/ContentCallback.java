/*
 * Callback receiving loaded content as a single text or a list of items.
 */
package app.lesson;

import java.util.ArrayList;

public interface ContentCallback {
    void onTextLoaded(String content);
    void onItemsLoaded(ArrayList<String> items);
}
