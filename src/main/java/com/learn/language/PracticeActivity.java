/*
 * Practice hub for one category. It shows ratings for listening, reading, writing and speaking,
 * and tapping a skill opens PracticeDetail with that skill's score. onCreate reads the category
 * name, word ids, subject id and favorite id. onResume, when there is no favorite id, asks
 * AppUtils for statistics, and onDataLoaded fills the four bars from the first StaDTO. A menu
 * action view shows today's completed goal count and is refreshed on each resume.
 */
package com.learn.language;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.lesson.AppUtils;
import app.lesson.DataLoadListener;

import com.garmedor.learnhindi.R;
import com.learn.language.dto.BaseData;
import com.learn.language.dto.StaDTO;

import java.util.ArrayList;

public class PracticeActivity extends BaseAppActivity  implements View.OnClickListener,DataLoadListener{

    private StaDTO stats = new StaDTO();
    /**
     * Both strings are passed on to PracticeDetail only when they are non-null.
     */
    private String wordIds,favoriteId;
    private int subjectId;
    private RatingBar listeningBar,readingBar,writingBar,speakingBar;
    private TextView targetView;

    private void openPracticeDetail(int currentTask,int point){
        Intent intent = new Intent(PracticeActivity.this,PracticeDetail.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("index",currentTask);
        intent.putExtra("point",point);
        // The mistake value comes from stats, so this reads the StaDTO delivered to onDataLoaded,
        // or zero before that and with a favorite id.
        intent.putExtra("mistake",stats.mistake);

        if(wordIds !=null){
            intent.putExtra("ids",wordIds);
        }
        if(favoriteId !=null){
            intent.putExtra("favId",favoriteId);
        }
        // The subject id is forwarded unless it is -1; a missing extra leaves 0, which is
        // forwarded.
        if(subjectId !=-1){
            intent.putExtra("subId",subjectId);
        }
        intent.putExtra("cateName",categoryName);
        startActivity(intent);

    }
    public void loadPracticeData(){
    }
    @Override
    public void onDataLoaded(ArrayList<? extends BaseData> dataList) {
       if(dataList != null){
           // Only the first row is used, and the cast assumes that row is a StaDTO.
           stats = (StaDTO) dataList.get(0);
           // set rating bar
           listeningBar.setRating(stats.listening);
           readingBar.setRating(stats.reading);
           writingBar.setRating(stats.writing);
           speakingBar.setRating(stats.speaking);
       }
    }

    public void setupViews(){
        setupToolbar(categoryName+" practice");
        initAdLayout();

        ConstraintLayout constraintLayout = findViewById(R.id.constraintLayout);
        ConstraintLayout constraintLayout2 = findViewById(R.id.constraintLayout2);
        ConstraintLayout constraintLayout4 = findViewById(R.id.constraintLayout4);
        ConstraintLayout constraintLayout3 = findViewById(R.id.constraintLayout3);

        // init rating bar
        listeningBar = findViewById(R.id.ratingBar);
        readingBar =  findViewById(R.id.ratingBar2);
        writingBar =  findViewById(R.id.ratingBar3);
        speakingBar = findViewById(R.id.ratingBar4);

        constraintLayout.setOnClickListener(this);
        constraintLayout2.setOnClickListener(this);
        constraintLayout3.setOnClickListener(this);
        constraintLayout4.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Every branch of the switch overwrites both starting values.
        int currentTask=1;
        int point=1;

        // Task numbers do not follow the layout suffixes: layout 1 is task 1 listening, 2 is task
        // 2 speaking, 3 is task 4 writing, and anything else, meaning layout 4, is task 3 reading.
        // For example, tapping constraintLayout3 when writing is 3 opens PracticeDetail with index
        // 4 and point 3.
        switch (v.getId() ){
            case R.id.constraintLayout:
                currentTask =1;
                point=stats.listening;
                break;
            case R.id.constraintLayout2:
                currentTask =2;
                point=stats.speaking;
                break;
            case R.id.constraintLayout3:
                currentTask =4;
                point=stats.writing;
                break;
            default:
                currentTask =3;
                point =stats.reading;
                break;
        }

        openPracticeDetail(currentTask,point);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        try{
            super.onCreate(savedInstanceState);
            //get bundle
            final Bundle extras =  getIntent().getExtras();
            if  (extras != null) {
                categoryName = extras.getString("cateName");
                wordIds = extras.getString("ids");
                // getInt gives 0 when subId is absent.
                subjectId = extras.getInt("subId");
                favoriteId = extras.getString("favId");
            }

            setContentView(R.layout.practice);
            // init UI and screen here
            setupViews();
            loadPracticeData();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.practice, menu);

        MenuItem goalItem = menu.findItem(R.id.action_target);
        // The goal counter lives in the action view of action_target, and tvTitle inside it shows
        // the count.
        View view = goalItem.getActionView();
        targetView = view.findViewById(R.id.tvTitle);

        String today = AppUtils.getTodayKey();

        // The count is read from prefs under today's key, so it starts again from whatever value
        // is stored for a new day.
        int point = prefs.getGoalCount(today);

        targetView.setText(String.valueOf(point));
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // With a favorite id present, no statistics request is made here.
        if(favoriteId == null){
            AppUtils.runTaskWithDataAndCount(this,9,wordIds,subjectId);
        }
        // update the number of completed dailyTargets
        if(targetView !=null){
            String today = AppUtils.getTodayKey();
            int point = prefs.getGoalCount(today);
            targetView.setText(String.valueOf(point));
        }
    }
}
