/*
 * Shows the learner's progress goals with the current amount of each, plus a total score in the
 * toolbar. onCreate sets up the views and schedules a background load. onDataLoaded takes the
 * first StaDTO and sums the score, then fillStatItems pairs each goal from ProgressGoals with its
 * matching counter and puts completed goals first, keeping their original order. The total can
 * arrive before or after the menu exists, so both onDataLoaded and onCreateOptionsMenu write it to
 * totalText.
 */
package com.learn.language;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garmedor.learnhindi.R;
import com.learn.language.dto.BaseData;
import com.learn.language.dto.StaDTO;
import com.learn.language.dto.StaDataDTO;

import app.adapter.StatisticAdapter;
import app.lesson.AppUtils;
import app.lesson.DataLoadListener;
import app.lesson.ProgressGoals;

import java.util.ArrayList;
import java.util.List;

public class StatisticActivity extends BaseAppActivity implements
    DataLoadListener
{
    private RecyclerView recyclerView;
    /**
     * Replaced with a fresh list in onDataLoaded before fillStatItems appends to it.
     */
    private List<StaDataDTO> statItems;
    private TextView totalText;
    /**
     * Stays zero until data loads; onCreateOptionsMenu shows whatever value it holds at that
     * moment.
     */
    private int totalScore;

    /**
     * Fill stat items
     */
    private void fillStatItems (StaDTO staData)
    {
        ProgressGoals progressGoals = new ProgressGoals();
        List<StaDataDTO> progressList = progressGoals.getProgressGoals (this);

        // get string
        String datelist = AppUtils.buildDateList (this, true);

        // check dateList array to get complete goal
        int completedGoalCount = 0;

        // A non-null list is saved to prefs and counted by its commas, so three comma-separated
        // entries give a count of 3; null leaves the count at 0.
        if (datelist != null)
        {
            // save completed goal dates
            prefs.setGoalComplete (datelist);

            String[] parts = datelist.split (",");
            completedGoalCount = parts.length;
        }
        int completedGoal = 0;
        for (int i = 0; i < progressList.size(); i++)
        {
            StaDataDTO dto = progressList.get (i);

            // The goal type selects the counter it is measured against: 1 listening, 2 speaking, 3
            // reading, 4 writing, 5 mistake, 6 percent, and any other type uses the completed-goal
            // count.
            if (dto.type == 1)
            {
                dto.curAmount = staData.listening;
            }
            else if (dto.type == 2)
            {
                dto.curAmount = staData.speaking;
            }
            else if (dto.type == 3)
            {
                dto.curAmount = staData.reading;
            }
            else if (dto.type == 4)
            {
                dto.curAmount = staData.writing;
            }
            else if (dto.type == 5)
            {
                dto.curAmount = staData.mistake;
            }
            else if (dto.type == 6)
            {
                dto.curAmount = staData.percent;
            }
            else
            {
                dto.curAmount = completedGoalCount;
            }

            // Completed goals are inserted at index completedGoal, so they stay above incomplete
            // ones in their original order: goals A done, B not done, C done give [A, C, B].
            if (dto.curAmount >= dto.amount)
            {
                // top
                dto.isComplete = true;
                statItems.add (completedGoal, dto);
                completedGoal++;
            }
            else
            {
                statItems.add (dto);
            }
        }
    }

    @Override
    public void onDataLoaded (ArrayList<? extends BaseData> list)
    {
        if (list != null && list.size() > 0)
        {
            // add statistic data to view
            StaDTO staData = (StaDTO) list.get (0);

            // Only the four skill counters are summed; mistake and percent stay out of the total.
            totalScore = staData.listening + staData.speaking + staData.reading
                + staData.writing;

            // totalText is null until the options menu is created, and onCreateOptionsMenu sets
            // the text itself in that case.
            if (totalText != null)
            {
                totalText.setText (String.valueOf (totalScore));
            }

            // init stat items
            statItems = new ArrayList<StaDataDTO>();

            fillStatItems (staData);

            // set adapter
            recyclerView.setAdapter (new StatisticAdapter (statItems));
        }
        // Hidden for every result, including an empty one, which leaves the list without an
        // adapter.
        progressBar.setVisibility (View.GONE);
    }

    public void initViews()
    {
        setupToolbar (getString (R.string.statistic));
        initAdLayout();

        progressBar = findViewById (R.id.progressBar);
        recyclerView = findViewById (R.id.recycleView);
        recyclerView.setLayoutManager (new LinearLayoutManager (this,
            RecyclerView.VERTICAL, false));
    }

    public void loadStatistics()
    {
        // init stat items
        ProgressGoals progressGoals = new ProgressGoals();
        // This list is replaced in onDataLoaded before it is shown.
        statItems = progressGoals.getProgressGoals (this);

        // load data
        AppUtils.runTaskWithCount (this, 10, -1);
    }

    @Override
    protected void onCreate (Bundle savedInstanceState)
    {
        try
        {
            super.onCreate (savedInstanceState);

            setContentView (R.layout.statistic);

            initViews();
            // Must follow initViews, because onDataLoaded uses the progressBar and recyclerView
            // set there.
            loadStatistics();
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }
    }

    @Override
    public boolean onCreateOptionsMenu (Menu menu)
    {
        // Inflate the menu
        getMenuInflater().inflate (R.menu.statistic, menu);
        MenuItem statMenu = menu.findItem (R.id.action_stat);
        View scoreView = statMenu.getActionView();

        // The score lives in the action view of action_stat, and its tvTitle is kept so that
        // onDataLoaded can update it later.
        totalText = (TextView) scoreView.findViewById (R.id.tvTitle);
        totalText.setText (String.valueOf (totalScore));

        return super.onCreateOptionsMenu (menu);
    }

    @Override
    public boolean onOptionsItemSelected (MenuItem item)
    {
        return super.onOptionsItemSelected (item);
    }
}
