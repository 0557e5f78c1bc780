/*
 * Shows the word list of one lesson category. onCreate reads the subject id, an optional word id
 * and the title from the launching intent, sets up the toolbar and views, and then requests the
 * lesson data for that subject. When onDataLoaded receives rows, they are bound to a
 * DetailAdapter, and the requested word, if there is one, is highlighted and scrolled into view
 * once. The options menu opens one of two quiz screens, but only after at least four words have
 * been loaded.
 */
package com.learn.language;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import app.adapter.DetailAdapter;
import app.lesson.AppUtils;
import app.lesson.DataLoadListener;

import com.garmedor.learnhindi.R;
import com.learn.language.dto.BaseData;
import com.learn.language.dto.DetailDTO;

import java.util.ArrayList;
import java.util.Collection;

public class LessonActivity extends BaseActivity implements DataLoadListener {

    /**
     * subjectId stays 1 only when the intent has no extras at all, and wordId 0 means there is no
     * word to highlight.
     */
    private int subjectId=1;
    private int wordId=0;

    private void openQuizActivity(Class<? extends BaseAppActivity> quizClass) {
        // A null list means no data has arrived yet; it gets the same toast as a list of three
        // words or fewer.
        if (details != null && details.size() >= 4) {
            Intent intent = new Intent(this, quizClass);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("subId", subjectId);
            intent.putExtra("cateName", categoryName);
            startActivity(intent);
        } else {
            Toast.makeText(this,getString(R.string.label_notification_few_word), Toast.LENGTH_SHORT).show();
        }
    }

    public void loadExtras(){
        Bundle bundle = getIntent().getExtras();
        if(bundle == null) bundle = new Bundle();

        // Bundle.getInt returns 0 for a missing key, so a bundle without subId sets subjectId to 0
        // rather than keeping 1.
        subjectId = bundle.getInt("subId");
        wordId = bundle.getInt("wordId");
        categoryName = bundle.getString("title");

        // The toolbar comes after the extras because its title is the category name read above.
        setupToolbar(categoryName);
        initAdLayout();
        bindViews();
        progressBar =  findViewById(R.id.progressBar);
    }

    public void requestLessonData(){
        AppUtils.runTaskWithCount(this,6,subjectId);
    }

    @Override
    public void onDataLoaded(ArrayList<? extends BaseData> dataList) {
        try{
            if(dataList != null && dataList.size() > 0){
                // The cast is unchecked, and rows are appended to whatever details already holds,
                // so a second delivery adds to the list instead of replacing it.
                details.addAll((Collection<? extends DetailDTO>) dataList);
                adapter=new DetailAdapter(LessonActivity.this,details);
                listView.setAdapter(adapter);
                // select and scroll to the requested word
                if(wordId !=0){
                    int selectedIndex = AppUtils.indexOfId(details,wordId);
                    // An index of -1 is treated as not found, so the list shows with nothing
                    // selected.
                    if(selectedIndex != -1){
                        adapter.setSelectedPosition(selectedIndex);
                        adapter.notifyDataSetChanged();
                        listView.smoothScrollToPosition(selectedIndex);
                    }
                    // Resetting to 0 limits the highlight and scroll to the first delivery.
                    wordId = 0;
                }

            }else {
                emptyView.setText(R.string.label_text_empty);
                emptyView.setVisibility(View.VISIBLE);
            }

            progressBar.setVisibility(View.GONE);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.lesson_detail_screen);

        loadExtras();

        requestLessonData();

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.lesson_menu, menu);
        return super.onCreateOptionsMenu(menu);
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == R.id.action_quiz) {
            openQuizActivity(PracticeActivity.class);
        }else  if (id == R.id.action_quiz1) {
            openQuizActivity(QuizActivity1.class);
        }

        // Ids other than the two quiz entries do nothing here and go straight to the superclass.
        return super.onOptionsItemSelected(item);
    }
}
