/*
 * Shows one lesson category: a header with its localized name and image, a horizontal list of its
 * sub-lessons, and menu entries that open practice or quiz screens for them. onCreate reads the
 * category and image from the arguments built by newInstance. onViewCreated calls setupToolbar,
 * which wires the views and asks AppUtils to load sub-categories, passing this fragment as the
 * callback. onDataLoaded keeps the list and fills the adapter, and taps on a sub-lesson arrive in
 * onLessonClick, which opens a lesson screen.
 */
package screens;

import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.LessonAdapter;
import app.lesson.AppUtils;
import app.lesson.DataLoadListener;
import app.lesson.PrefsStore;

import com.google.android.material.appbar.AppBarLayout;
import com.garmedor.learnhindi.R;
import com.learn.language.BaseAppActivity;
import com.learn.language.LessonActivity;
import com.learn.language.PracticeActivity;
import com.learn.language.QuizActivity1;
import com.learn.language.dto.BaseData;
import com.learn.language.dto.CategoryDTO;
import com.learn.language.dto.SubCategoryDTO;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class LessonFragment extends Fragment implements DataLoadListener, LessonAdapter.LessonClickListener {
    private CategoryDTO category;
    private int imageRes;
    private String categoryName;
    private PrefsStore settings;
    private RecyclerView recyclerView;
    private TextView sizeView;
    /**
     * Filled only by onDataLoaded and emptied in onDestroyView; launchActivity does nothing while
     * it is null or empty.
     */
    private List<SubCategoryDTO> subCategories;

    /**
     * Joins the sub-category ids into one comma list, so ids 3, 7 and 9 give "3,7,9". Deleting the
     * last character drops the trailing comma, which the size check guarantees exists.
     */
    private void launchActivity(Class<? extends BaseAppActivity> activityClass) {
        if (subCategories != null && subCategories.size() > 0) {
            final StringBuilder sb = new StringBuilder();
            for (SubCategoryDTO item : subCategories) {
                sb.append(item.subId).append(",");
            }
            sb.deleteCharAt(sb.length() - 1);
            final Intent intent = new Intent(getActivity(), activityClass);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("ids", sb.toString());
            intent.putExtra("cateName", categoryName);
            startActivity(intent);
        }
    }

    private static void onBackClicked(AppCompatActivity activity, View view) {
        activity.onBackPressed();
    }

    public static LessonFragment newInstance(CategoryDTO category, int imageRes) {
        final LessonFragment fragment = new LessonFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("item", category);
        bundle.putInt("image", imageRes);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
        // The search entry from lesson_menu is hidden on this screen.
        inflater.inflate(R.menu.lesson_menu, menu);
        MenuItem menuItem = menu.findItem(R.id.action_search);
        menuItem.setVisible(false);
    }

    @NonNull
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.lesson_screen, container, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the loaded list and unhooks the adapter's click listener so the destroyed view
        // no longer calls back into this fragment.
        if (subCategories != null) {
            subCategories.clear();
            subCategories = null;
        }
        if (recyclerView != null && recyclerView.getAdapter() != null) {
            LessonAdapter adapter = (LessonAdapter) recyclerView.getAdapter();
            if (adapter != null) {
                adapter.setOnLessonClickListener(null);
            }
            recyclerView.setAdapter(null);
        }
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.action_quiz) {
            launchActivity(PracticeActivity.class);
        } else if (id == R.id.action_quiz1) {
            launchActivity(QuizActivity1.class);
        }
        // Both menu entries still fall through to the superclass result rather than returning
        // true.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        setupToolbar(view);
    }

    public void setupToolbar(View rootView) {
        final AppBarLayout appLayout = rootView.findViewById(R.id.appBar);
        // Makes the app bar transparent and pads its top by the status bar height, so the toolbar
        // content starts below the status bar.
        appLayout.setBackgroundColor(AppUtils.getColor(getActivity(), R.color.transparent));
        int statusHeight = AppUtils.getSystemDimension(requireActivity(), "status_bar_height");
        appLayout.setPadding(0, statusHeight, 0, 0);
        final Toolbar toolBar = rootView.findViewById(R.id.toolbar);

        final AppCompatActivity activity = (AppCompatActivity) getActivity();
        // Returns before any view fields are assigned, so recyclerView, sizeView and settings stay
        // null in that case.
        if (activity == null || activity.isFinishing()) return;
        activity.setSupportActionBar(toolBar);
        if (activity.getSupportActionBar() != null) {
            activity.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            activity.getSupportActionBar().setDisplayShowHomeEnabled(true);
        }
        toolBar.setNavigationOnClickListener(view -> onBackClicked(activity, view));

        settings = PrefsStore.getInstance(getActivity());
        recyclerView = rootView.findViewById(R.id.recycleView);
        final LinearLayoutManager llm = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        recyclerView.setLayoutManager(llm);

        TextView tvTitle = rootView.findViewById(R.id.tvTitle);
        sizeView = rootView.findViewById(R.id.tvSize);
        // category comes from arguments read in onCreate; a fragment created without newInstance throws
        // here.
        categoryName = AppUtils.getFieldValue(settings.getLangueList(), category.english, category);
        tvTitle.setText(categoryName.toUpperCase());

        ImageView imgCategory = rootView.findViewById(R.id.imgView);
        imgCategory.setImageResource(imageRes);

        // The image view's background must be a GradientDrawable in the layout, or this cast
        // throws; its fill is then set to a fixed opaque ARGB color.
        GradientDrawable shape = (GradientDrawable) imgCategory.getBackground();
        shape.setColor(0xFF47BA04);
        loadSubCategories();
    }

    @Override
    public void onDataLoaded(ArrayList<? extends BaseData> data) {
        // A null or empty result leaves the adapter unset and the count view untouched; otherwise
        // the count is shown in parentheses, so 12 items give "(12)".
        if (data != null && data.size() > 0) {
            // The casts are unchecked, so the list must hold SubCategoryDTO items.
            subCategories = (List<SubCategoryDTO>) data;
            final LessonAdapter adapter = new LessonAdapter((List<SubCategoryDTO>) data);
            adapter.setLanguage(settings.getLangueList());
            adapter.setOnLessonClickListener(this);
            recyclerView.setAdapter(adapter);
            sizeView.setText(String.format(Locale.getDefault(), "(%d)", data.size()));
            sizeView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        Bundle b = getArguments();
        if (b != null) {
            category = (CategoryDTO) b.getSerializable("item");
            imageRes = b.getInt("image");
        }
    }

    public void loadSubCategories() {
        // Task code 2 with the category id; this fragment is passed as the callback, and its
        // onDataLoaded is what fills the list.
        AppUtils.runTaskWithCallback(requireActivity(), LessonFragment.this, 2, category.cateId);
    }

    @Override
    public void onLessonClick(SubCategoryDTO item) {
        // Blocks the lesson with a toast only when all three hold: data not downloaded, category
        // id 20 or higher, and no network. For example, category 25 offline without downloaded
        // data is stopped, while category 12 always opens.
        if (!settings.isDataDownloaded() && category.cateId >= 20 && !AppUtils.isNetworkAvailable(requireActivity())) {
            Toast.makeText(getActivity(), getString(R.string.label_notification_internet), Toast.LENGTH_SHORT).show();
            return;
        }
        Intent intent = new Intent(getContext(), LessonActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        int subId = item.subId;
        // category 5 remaps some sub-lesson ids
        if (item.cateId == 5 && subId >= 39) {
            if (subId == 39) subId += 3;
            else if (subId <= 42) subId--;
        }
        intent.putExtra("subId", subId);
        // The title uses the same localized-name lookup as the header.
        intent.putExtra("title", AppUtils.getFieldValue(settings.getLangueList(), item.english, item));
        startActivity(intent);
    }
}
