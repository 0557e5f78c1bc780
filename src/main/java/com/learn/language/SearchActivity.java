/*
 * Loads every lesson detail once in the background, then filters it live as the user types in the
 * toolbar SearchView. onCreate sets up the views and schedules the load. onDataLoaded fills the
 * allDetails set and the inherited details list and creates the adapter. Each text change then
 * rebuilds details from allDetails by substring match. allDetails is the unfiltered master copy
 * and details is what the adapter shows, so every filter starts from the full set.
 */
package com.learn.language;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.SearchView;

import com.garmedor.learnhindi.R;
import com.learn.language.dto.BaseData;
import com.learn.language.dto.DetailDTO;

import app.adapter.DetailAdapter;
import app.lesson.DataLoadListener;
import app.lesson.AppUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Set;

public class SearchActivity extends BaseActivity implements DataLoadListener
{
    /**
     * Being a HashSet, it keeps details that DetailDTO's equals and hashCode treat as the same
     * only once, and its iteration order, not the load order, sets the order of results.
     */
    private Set<DetailDTO> allDetails;

    private SearchView      searchView;

    /*
     * FILTER DETAILS
     */
    private void filterDetails (String query)
    {
        // Before loading finishes, or when nothing loaded, the set is empty and typing changes
        // nothing; this also keeps adapter from being used before onDataLoaded creates it.
        if (allDetails != null && allDetails.size() > 0)
        {
            details.clear();

            if (query == null || query.length() == 0)
            {
                details.addAll (allDetails);
            }
            else
            {
                // Each candidate text is lower-cased here and callers lower-case the query, so
                // typing "Wa" becomes "wa" and matches a detail whose localized text is "Water".
                for (DetailDTO data : allDetails)
                {
                    // Each detail is tested in the learner's language and in the R.string.lang
                    // language, so a match in either one keeps it.
                    String learnerText = AppUtils.getLocalizedText (prefs.getLangueList(), data,
                        false).toLowerCase();

                    String studyText = AppUtils.getLocalizedText (
                        getString (R.string.lang), data, false).toLowerCase();

                    // Pinyin joins the match only when the preference is on; data.pinyin is
                    // lower-cased directly, so it must be non-null for every detail in that mode.
                    if (prefs.isShowRomanization())
                    {
                        if (learnerText.contains (query) || studyText.contains (query)
                            || data.pinyin.toLowerCase().contains (query))
                        {
                            details.add (data);
                        }
                    }
                    else
                    {
                        if (learnerText.contains (query) || studyText.contains (query))
                        {
                            details.add (data);
                        }
                    }
                }
            }

            String lowerQuery = "";
            
            if (query != null)
            {
                lowerQuery = query.toLowerCase();
            }
            // The adapter also receives the lower-cased query, and a null query becomes an empty
            // string.
            adapter.setQuery (lowerQuery);
            // details is the same list instance that was cleared and refilled above, and
            // notifyDataSetChanged redraws the whole list.
            adapter.setItems (details);
            adapter.notifyDataSetChanged();
        }
    }

    public void setupViews()
    {
        setupToolbar (getString (R.string.search_word));
        initAdLayout();
        bindViews();
        // An existing set is kept if setupViews runs again.
        if (allDetails == null)
        {
            allDetails = new HashSet<>();
        }
        progressBar = findViewById (R.id.progressBar);
    }

    public void loadDetails()
    {
        // load data
        AppUtils.runTaskWithCount (this, 3, -1);
        // The progress bar stays visible until onDataLoaded hides it, whatever the result.
        progressBar.setVisibility (View.VISIBLE);
    }

    @Override
    public void onDataLoaded (ArrayList<? extends BaseData> list)
    {
        try
        {
            // A null or empty result shows the empty message and creates no adapter, which
            // filterDetails tolerates because its size check then stops it.
            if (list != null && list.size() > 0)
            {
                // This listener expects DetailDTO elements; the cast is unchecked.
                allDetails.addAll ((Collection<? extends DetailDTO>) list);
                details.addAll (allDetails);
                adapter = new DetailAdapter (this, details);
                listView.setAdapter (adapter);
            }
            else
            {
                emptyView.setText (R.string.label_text_empty);
                emptyView.setVisibility (View.VISIBLE);
            }
            progressBar.setVisibility (View.GONE);
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }
    }

    @Override
    protected void onCreate (Bundle savedInstanceState)
    {
        try
        {
            super.onCreate (savedInstanceState);

            setContentView (R.layout.lesson_detail_screen);

            setupViews();
            loadDetails();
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
        getMenuInflater().inflate (R.menu.menu_search, menu);
        MenuItem item = menu.findItem (R.id.search);
        searchView = (SearchView) item.getActionView();
        searchView.setMaxWidth (Integer.MAX_VALUE);

        searchView.setQueryHint (getString (R.string.action_search));
        searchView.setOnQueryTextListener (new SearchView.OnQueryTextListener()
        {
            @Override
            public boolean onQueryTextChange (String newText)
            {
                // Clearing the box restores the full list, and other text is lower-cased before
                // filtering; returning true reports the change as handled.
                if (TextUtils.isEmpty (newText))
                {
                    filterDetails ("");
                }
                else
                {
                    filterDetails (newText.toLowerCase());
                }
                return true;
            }

            @Override
            public boolean onQueryTextSubmit (String query)
            {
                return false;
            }
        });
        return super.onCreateOptionsMenu (menu);
    }

    @Override
    protected void onDestroy()
    {
        // Clearing and nulling frees the loaded details, and filterDetails checks for null, so a
        // late text change then does nothing.
        if (allDetails != null)
        {
            allDetails.clear();
            allDetails = null;
        }
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected (MenuItem item)
    {
        // Removes focus from the search field before the item is handled.
        searchView.clearFocus();

        return super.onOptionsItemSelected (item);
    }
}
