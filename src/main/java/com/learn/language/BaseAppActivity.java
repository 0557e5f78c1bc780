/*
 * Base activity that, on creation, gets the shared PrefsStore and closes itself when the running
 * package name differs from a decoded name. For non-premium users it also shows an interstitial ad
 * when the network is up. On each resume it loads a banner into the layout found by initAdLayout,
 * so subclasses must call initAdLayout after setting their content view or no banner is added. It
 * also gives subclasses a toolbar with an up button, status bar colouring, and slide transitions
 * when a screen opens and on back navigation.
 */
package com.learn.language;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import com.garmedor.learnhindi.R;

import app.lesson.AdLoadListener;
import app.lesson.AdManager;
import app.lesson.AppUtils;
import app.lesson.PackedStringDecoder;
import app.lesson.PrefsStore;

import com.google.android.gms.ads.AdView;

import app.config.AppKeys;

public class BaseAppActivity extends AppCompatActivity {
    /**
     * Set in onCreate through initSession and read again in onResume, so it is non-null for the
     * rest of the lifecycle.
     */
    protected PrefsStore prefs;
    protected LinearLayout includeAdsLayout;
    /**
     * Holds the title last passed to setupToolbar; subclasses may overwrite it.
     */
    protected String categoryName;
    protected ProgressBar progressBar;

    private void initSession() {
        prefs = PrefsStore.getInstance(this);
        // finish() only schedules the close, so the premium and ad checks below still run in this
        // call.
        if (isWrongPackage()) {
            finish();
        }

        if (!prefs.isPremium()) {
            loadAdsIfAllowed();
        }
    }

    private void loadAdsIfAllowed() {
        if (AppUtils.isNetworkAvailable(this)) {
            // The callback passed here does nothing, so no work follows whatever path AdManager
            // takes.
            AdManager.getInstance().showInterstitialOrCallback(this, BaseAppActivity::doNothing);
        }
    }

    /**
     * Compares getPackageName() with the text decoded from AppKeys.packedName; any difference,
     * including letter case, counts as wrong.
     */
    protected boolean isWrongPackage() {
        PackedStringDecoder r = new PackedStringDecoder(AppKeys.packedName);
        return !getPackageName().equals(r.toString());
    }

    private static void doNothing() {

    }

    /**
     * color is a colour resource id resolved through ContextCompat; the window paints its own
     * status bar colour only with FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS set and
     * FLAG_TRANSLUCENT_STATUS cleared. Failures are only logged.
     */
    protected void setStatusBarColor(int color) {
        try {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(ContextCompat.getColor(this, color));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    protected void initAdLayout() {
        includeAdsLayout = findViewById(R.id.includeAds);
    }

    /**
     * Returns early without network or when initAdLayout found no includeAds view. The AdView from
     * detachBanner is added right after the request, and the layout stays hidden while it is
     * loading; onAdLoaded does nothing, so that layout is not shown by this call once the load
     * finishes.
     */
    protected void loadBannerAd() {
        if (!AppUtils.isNetworkAvailable(this))
            return;
        if (includeAdsLayout == null)
            return;
        AdManager.getInstance().loadBanner(this, new AdLoadListener() {
            @Override
            public void onAdLoaded() {

            }

            @Override
            public void onAdFailed() {
                includeAdsLayout.setVisibility(View.GONE);
            }
        });
        AdView banner = AdManager.getInstance().detachBanner();
        includeAdsLayout.addView(banner);
        includeAdsLayout.setVisibility(banner.isLoading() ? View.GONE : View.VISIBLE);
    }

    //
    // ───────────────────────────────────────────────
    //        Action Bar and Toolbar
    // ───────────────────────────────────────────────
    //
    public void setupToolbar(String title) {
        // Needs a view with id toolbar in the content view; without it the exception is caught and
        // logged and no action bar is set.
        try {
            categoryName = title;
            Toolbar toolbar = findViewById(R.id.toolbar);
            toolbar.setBackgroundColor(AppUtils.getColor(this, R.color.colorPrimary));
            toolbar.setTitle(title);
            setSupportActionBar(toolbar);
            if (getSupportActionBar() != null) {
                getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                getSupportActionBar().setElevation(0);
                getSupportActionBar().setDisplayShowHomeEnabled(true);
            }
            overridePendingTransition(R.anim.left_in, R.anim.left_out);
        } catch (Exception e) {
            e.printStackTrace();

        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The reverse slide plays on every back, including the toolbar up button routed through
        // onOptionsItemSelected.
        overridePendingTransition(R.anim.right_in, R.anim.right_out);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initSession();

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        // The up arrow arrives as android.R.id.home and is handled as a back press; super still
        // supplies the return value.
        if (menuItem.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(menuItem);
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Premium is read again on each resume, so a purchase made meanwhile stops further banner
        // loads.
        if (!prefs.isPremium()) {
            loadBannerAd();
        }
    }
}
