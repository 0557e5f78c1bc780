/*
 * Runnable that loads word details from the local database on whatever thread runs it and hands
 * the list to a listener on the main thread. When prefs.isNotificationEnabled() is false it picks
 * a random subcategory and stores that subcategory's name as the tag; otherwise it loads
 * favorites. setListener has to be called before run for a result to arrive.
 */
package com.learn.language.service;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.learn.language.dto.DetailDTO;

import app.database.WordDatabase;
import app.lesson.PrefsStore;

import java.util.ArrayList;
import java.util.Random;

public class DetailLoader implements Runnable {
    private final Context context;
    private ResultListener listener;
    private String sourceLabel;
    private final Handler mainHandler;

    public interface ResultListener {
        void onResult(ArrayList<DetailDTO> details, String tag);
    }

    public DetailLoader(Context context) {
        this.context = context;
        mainHandler = new Handler(Looper.getMainLooper());
    }

    private void notifyListener(ArrayList<DetailDTO> details) {
        if (listener != null) {
            listener.onResult(details, sourceLabel);
        }
    }

    public void setListener(ResultListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        WordDatabase database = new WordDatabase(context);
        PrefsStore prefs = PrefsStore.getInstance(context);
        try {
            database.resetHelper();
            database.open();
            ArrayList<DetailDTO> details;
            if (!prefs.isNotificationEnabled()) {
                // nextInt(181) yields 0 to 180; with 0 mapped to 1, ids span 1 to 180 and 1 comes
                // up twice as often as any other.
                int randomId = new Random().nextInt(181);
                // a random id of 0 is replaced by 1
                int subCategoryId = randomId == 0 ? 1 : randomId;
                sourceLabel = database.getSubCateName(subCategoryId, prefs.getLangueList());
                details = database.getDetailsBySubId(subCategoryId);
            } else {
                details = database.getFavorites();
            }
            // The listener runs later on the main thread; in the favorites branch the tag is
            // whatever sourceLabel held before, null on a first run.
            mainHandler.post(() -> notifyListener(details));
        } catch (Exception ex) {
            // On any exception nothing is posted, so the listener is never called.
            ex.printStackTrace();
        } finally {
            database.close();
        }
    }
}
