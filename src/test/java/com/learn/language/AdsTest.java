/*
 * Each test opens a fresh SettingsActivity after the shared reset and lets the main looper run, so
 * the ad loads the screen starts reach their result.
 */
package com.learn.language;

import static com.learn.language.Ui.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;

import com.garmedor.learnhindi.R;
import com.google.android.gms.ads.AdView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.lesson.AdManager;

/** Ads with no ad server: every load ends in no fill, and the screens go on without them. */
@RunWith(RobolectricTestRunner.class)
public class AdsTest {

    @Before
    public void setUp() throws Exception {
        // Uses the shared reset from StartupRoutingTest so each test starts from the same app
        // state.
        StartupRoutingTest.resetApp();
    }

    @Test
    public void bannerAreaHidesWhenTheAdFailsToLoad() {
        Activity screen = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        LinearLayout area = screen.findViewById(R.id.includeAds);
        // Before the looper runs, the area already holds the AdView, so it hides only once the
        // load result is delivered.
        assertTrue(area.getChildAt(0) instanceof AdView);
        idle();
        assertEquals(View.GONE, area.getVisibility());
    }

    @Test
    public void screenGoesOnWhenNoInterstitialIsAvailable() {
        Activity screen = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        idle();
        boolean[] wentOn = {false};
        AdManager.getInstance().showInterstitialOrCallback(screen, () -> wentOn[0] = true);
        // The continuation has already run here, before any idle, because no interstitial is
        // ready.
        assertTrue(wentOn[0]);
        idle();
        // Even after the looper runs, no interstitial becomes ready.
        assertFalse(AdManager.getInstance().isInterstitialReady());
    }
}
