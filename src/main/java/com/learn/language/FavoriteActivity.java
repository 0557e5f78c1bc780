/*
 * Lists the user's favorite words and can open one of two quizzes over them. onCreate reads an
 * optional int wordId extra, sets up the shared list screen and starts a background load.
 * onDataLoaded fills details and, if a target word was given, selects it and scrolls to it. The
 * quiz menu entries launch WordTestActivity or QuizActivity1 with favId "1" and the category name.
 */
package com.learn.language;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import com.garmedor.learnhindi.R;
import com.learn.language.dto.BaseData;
import com.learn.language.dto.DetailDTO;

import app.adapter.DetailAdapter;
import app.lesson.AppUtils;
import app.lesson.DataLoadListener;

import java.util.ArrayList;
import java.util.Collection;

public class FavoriteActivity  extends BaseActivity implements DataLoadListener{
    /**
     * Zero means there is no word to scroll to; Bundle.getInt also returns 0 when the extra is
     * missing.
     */
    private int targetWordId = 0;


    private void startQuizActivity(Class<? extends BaseActivityAll> cls) {
        // A quiz needs at least four favorite words; with fewer, a notice is shown instead.
        if (this.details == null || this.details.size() < 4) {
            Toast.makeText(this, getString(R.string.label_notification_few_word), Toast.LENGTH_SHORT).show();
            return;
        }
        Intent intent = new Intent(this, cls);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("favId", "1");
        intent.putExtra("cateName", this.categoryName);
        startActivity(intent);
    }

    public void setupFavoriteScreen() {
        setupToolbar(getString(R.string.favorites));
        initAdLayout();
        bindViews();
        this.progressBar = findViewById(R.id.progressBar);
    }

    public void requestFavorites() {
        // Runs task 4 with an empty key, and the result comes back to onDataLoaded.
        AppUtils.runTaskWithData(this, 4, "");
    }

    @Override
    public void onDataLoaded(ArrayList<? extends BaseData> result) {
        if (result == null || result.size() <= 0) {
            this.emptyView.setText(R.string.label_text_empty);
            this.emptyView.setVisibility(View.VISIBLE);
        } else {
            this.details.addAll((Collection<? extends DetailDTO>) result);
            this.adapter = new DetailAdapter(this, this.details);
            this.listView.setAdapter(this.adapter);
            // When the word is not among the favorites, nothing is selected. The target is reset
            // to 0 after one use, so later loads do not jump to it again.
            if (this.targetWordId!= 0) {
                int index = AppUtils.indexOfId(this.details, this.targetWordId);
                if (index != -1) {
                    adapter.setSelectedPosition(index);
                    adapter.notifyDataSetChanged();
                    listView.smoothScrollToPosition(index);
                }
                this.targetWordId = 0;
            }
        }
        this.progressBar.setVisibility(View.GONE);
    }

    @Override
    protected void onCreate(Bundle bundle) {
        try {
            super.onCreate(bundle);
            Bundle extras = getIntent().getExtras();
            if (extras != null) {
                this.targetWordId = extras.getInt("wordId");
            }
            setContentView(R.layout.lesson_detail_screen);
            setupFavoriteScreen();
            requestFavorites();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.lesson_menu, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        // Both entries share the four-word minimum checked in startQuizActivity.
        if (itemId == R.id.action_quiz) {
            startQuizActivity(WordTestActivity.class);
        } else if (itemId == R.id.action_quiz1) {
            startQuizActivity(QuizActivity1.class);
        }
        return super.onOptionsItemSelected(item);
    }
}
