/*
 * Shows the learned language's alphabet and plays a letter's sound when it is picked. For Korean,
 * the layout holds a two-tab pager of HangulFragment pages, consonants and vowels, whose
 * selections come back through onSelected. Other languages get a four-column grid built from
 * HangulProvider list 0, whose clicks go straight to playHangulAudio. The layout choice in
 * onCreate and the branch in setupContent test the same language condition, and they must stay
 * that way because each branch looks up ids from its own layout.
 */
package com.learn.language;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.garmedor.learnhindi.R;
import com.learn.language.dto.HangulDTO;

import app.adapter.HangulAdapter;
import app.data.HangulProvider;
import screens.HangulFragment;

import java.util.ArrayList;

public class HangulActivity extends BaseActivityAll implements HangulFragment.OnHangulSelectedListener {
    private void playHangulAudio(HangulDTO hangulDTO) {
        // Unlike getRawResourceId, this lookup ignores the auto-play preference. A name with no
        // raw resource gives 0, and then nothing plays.
        int audioResId = getResources().getIdentifier(hangulDTO.audio, "raw", getPackageName());
        if (0 != audioResId) {
            playRawResource(audioResId, this);
        }
    }

    private static void applyTabTitle(String[] titles, TabLayout.Tab tab, int position) {
        tab.setText(titles[position]);
    }

    public void setupContent() {
        setupToolbar(getString(R.string.learn_alphabet));
        initAdLayout();

        if ("korean".equals(getString(R.string.lang))) {
            ViewPager2 pager = (ViewPager2) findViewById(R.id.pager);
            String[] tabTitles = {"Consonants", "Vowels"};
            TabLayout tabLayout = (TabLayout) findViewById(R.id.tab_layout);
            pager.setAdapter(new HangulPagerAdapter(this));
            // Keeps the other page loaded, so switching tabs does not recreate it.
            pager.setOffscreenPageLimit(2);
            new TabLayoutMediator(tabLayout, pager, (tab, position) -> applyTabTitle(tabTitles, tab, position)).attach();
        } else {
            RecyclerView list = (RecyclerView) findViewById(R.id.recycleView);
            list.setLayoutManager(new GridLayoutManager(this, 4, RecyclerView.VERTICAL, false));
            HangulProvider repository = new HangulProvider();
            // Only list 0 from the repository is shown in the grid.
            ArrayList<HangulDTO> items = repository.getHangulList(0);
            HangulAdapter adapter = new HangulAdapter(items);
            adapter.setOnItemClickListener(item -> playHangulAudio(item));
            list.setAdapter(adapter);
        }
    }

    public void afterSetup() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int layoutRes = "korean".equals(getString(R.string.lang)) ? R.layout.hangul_pager1 : R.layout.hangul_pager;
        setContentView(layoutRes);
        setupContent();
        afterSetup();
    }

    @Override
    public void onSelected(HangulDTO hangulDTO) {
        playHangulAudio(hangulDTO);
    }

    class HangulPagerAdapter extends FragmentStateAdapter {
        HangulPagerAdapter(FragmentActivity activity) {
            super(activity);
        }

        @Override
        public Fragment createFragment(int position) {
            HangulFragment fragment = HangulFragment.newInstance(position);
            // The listener is set on every fragment created, so selections in either tab reach
            // onSelected.
            fragment.setListener(HangulActivity.this);
            return fragment;
        }

        @Override
        public int getItemCount() {
            // Two pages, matching the two tab titles in setupContent.
            return 2;
        }
    }
}
