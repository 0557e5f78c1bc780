/*
 * Shows the example phrases for one word, identified by the wordId and title extras, in a list
 * with selection mode on. onCreate sets up the screen and then starts a background load. The
 * result arrives in onDataLoaded, which either fills the shared details list and adapter or shows
 * the empty view, and hides the progress bar in both cases. The menu's quiz entry opens
 * ExampleTestActivity for the same wordId, but only once phrases are loaded.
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

public class ExampleActivity extends BaseActivity implements DataLoadListener{
    private String title;
    private String wordId;

    /**
     * Without extras, wordId and title stay null and the toolbar receives a null title.
     */
    public void setupExampleScreen() {
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            this.wordId = extras.getString("wordId");
            this.title = extras.getString("title");
        }
        setupToolbar(this.title);
        initAdLayout();
        bindViews();
        this.exampleButton.setVisibility(View.GONE);
        this.progressBar = findViewById(R.id.progressBar);
    }

    public void requestExamples() {
        // The load runs as task 8 keyed by wordId, and its result is delivered to onDataLoaded on
        // this activity.
        AppUtils.runTaskWithData(this, 8, this.wordId);
    }

    @Override
    public void onDataLoaded(ArrayList<? extends BaseData> result) {
        // The new rows are appended to details and a fresh adapter is built over that list.
        if (result != null && result.size() > 0) {
            this.details.addAll((Collection<? extends DetailDTO>) result);
            this.adapter = new DetailAdapter(this, this.details);
            this.adapter.setSelectionMode(true);
            this.listView.setAdapter(this.adapter);
        } else {
            this.emptyView.setVisibility(View.VISIBLE);
        }
        this.progressBar.setVisibility(View.GONE);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.lesson_detail_screen);
        setupExampleScreen();
        requestExamples();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.lesson_menu, menu);
        MenuItem quizItem = menu.findItem(R.id.action_quiz);
        // The action_quiz item is hidden here. Only action_quiz1 is handled below, and it needs at
        // least one loaded phrase before it starts the test.
        quizItem.setVisible(false);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        if (itemId == R.id.action_quiz1) {
            if (this.details == null || this.details.size() <= 0) {
                Toast.makeText(this, getString(R.string.label_notification_few_phrase), Toast.LENGTH_SHORT).show();
            } else {
                Intent intent = new Intent(this, ExampleTestActivity.class);
                intent.putExtra("wordId", this.wordId);
                startActivity(intent);
            }
        }
        return super.onOptionsItemSelected(item);
    }
}
