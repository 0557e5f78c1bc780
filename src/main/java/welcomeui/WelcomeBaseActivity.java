/*
 * Base activity of a welcome flow. The subclass gives the configuration through welcomePage();
 * each page shows its own layout with its title and description in a ViewPager, while the
 * background and page indicator views follow the pager. Skip, done and (when enabled) swiping past
 * the last page finish the flow with RESULT_OK and the configured exit animation.
 */
package welcomeui;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.garmedor.learnhindi.R;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import listener.WelcomePageListener;
import welcomeconfig.WelcomePage;

public abstract class WelcomeBaseActivity extends AppCompatActivity {

    private final Map<String, Typeface> fonts = new HashMap<>();
    private WelcomePage config;
    private List<WelcomePage.Page> pages;
    private View root;
    private View skipButton;
    private View doneButton;

    protected abstract WelcomePage welcomePage();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme has to be set before super.onCreate, so the configuration is built first.
        config = welcomePage();
        pages = config.getPages();
        if (config.getTheme() != 0) setTheme(config.getTheme());
        super.onCreate(savedInstanceState);
        setContentView(R.layout.welcome_activity);

        root = findViewById(R.id.welcome_root);
        TextView skip = findViewById(R.id.welcome_skip);
        TextView done = findViewById(R.id.welcome_done);
        setFont(skip, config.getSkipButtonFont());
        setFont(done, config.getDoneButtonFont());
        skip.setOnClickListener(v -> finishFlow());
        done.setOnClickListener(v -> finishFlow());
        skipButton = skip;
        doneButton = done;

        ViewPager pager = findViewById(R.id.welcome_pager);
        pager.setAdapter(new PageAdapter());
        pager.setPageTransformer(false, this::transformPage);
        for (int id : new int[]{R.id.welcome_background, R.id.welcome_indicator}) {
            WelcomePageListener follower = (WelcomePageListener) findViewById(id);
            follower.setup(config);
            pager.addOnPageChangeListener(follower);
        }
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float offset, int offsetPixels) {
                // Scrolling from the last page onto the empty dismiss page fades the flow out.
                root.setAlpha(position == pages.size() - 1 ? 1f - offset : 1f);
            }

            @Override
            public void onPageSelected(int position) {
                if (position >= pages.size()) {
                    finishFlow();
                } else {
                    showButtons(position);
                }
            }
        });
        showButtons(0);
    }

    private void showButtons(int position) {
        boolean last = position == pages.size() - 1;
        skipButton.setVisibility(last ? View.INVISIBLE : View.VISIBLE);
        doneButton.setVisibility(last ? View.VISIBLE : View.INVISIBLE);
    }

    private void finishFlow() {
        setResult(RESULT_OK);
        finish();
        if (config.getExitAnimation() != 0) overridePendingTransition(0, config.getExitAnimation());
    }

    /**
     * On a parallax page each child of the page's layout moves at its own speed: factor 1 moves
     * with the page, smaller factors lag behind, larger ones run ahead.
     */
    private void transformPage(View page, float position) {
        if (!(page.getTag() instanceof WelcomePage.Page)) return;
        WelcomePage.Page spec = (WelcomePage.Page) page.getTag();
        ViewGroup content = page.findViewById(R.id.welcome_content);
        if (!spec.parallax || !(content.getChildAt(0) instanceof ViewGroup)) return;
        ViewGroup layout = (ViewGroup) content.getChildAt(0);
        int count = layout.getChildCount();
        for (int i = 0; i < count; i++) {
            float factor = count == 1 ? spec.firstFactor
                    : spec.firstFactor + (spec.lastFactor - spec.firstFactor) * i / (count - 1);
            layout.getChildAt(i).setTranslationX(position * page.getWidth() * (factor - 1f));
        }
    }

    private void setFont(TextView view, String path) {
        if (path == null) return;
        Typeface typeface = fonts.get(path);
        if (typeface == null) {
            typeface = Typeface.createFromAsset(getAssets(), path);
            fonts.put(path, typeface);
        }
        view.setTypeface(typeface);
    }

    /** Texts inside a page's own layout take the header font. */
    private void setHeaderFont(View view) {
        if (view instanceof TextView) {
            setFont((TextView) view, config.getHeaderFont());
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) setHeaderFont(group.getChildAt(i));
        }
    }

    private class PageAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            // With swipe to dismiss an empty page follows the last one; reaching it ends the flow.
            return pages.size() + (config.isSwipeToDismiss() ? 1 : 0);
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            View view;
            if (position < pages.size()) {
                WelcomePage.Page page = pages.get(position);
                view = getLayoutInflater().inflate(R.layout.welcome_page, container, false);
                ViewGroup content = view.findViewById(R.id.welcome_content);
                setHeaderFont(getLayoutInflater().inflate(page.layout, content, true));
                TextView title = view.findViewById(R.id.welcome_title);
                TextView description = view.findViewById(R.id.welcome_description);
                title.setText(page.title);
                description.setText(page.description);
                setFont(title, config.getTitleFont());
                setFont(description, config.getDescriptionFont());
                view.setTag(page);
            } else {
                view = new View(container.getContext());
            }
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }
    }
}
