/*
 * Robolectric tests that drive MainActivity's presenter with purchase updates shaped like the
 * billing library's. They check the premium flag, the drawer items, and whether a newly opened
 * screen gets a banner. setUp resets the app, launches to MainActivity and keeps its drawer menu
 * for the checks.
 */
package com.learn.language;

import static com.learn.language.Ui.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.Menu;
import android.widget.LinearLayout;

import com.android.billingclient.api.BillingClient.BillingResponseCode;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.garmedor.learnhindi.R;
import com.google.android.gms.ads.AdView;
import com.google.android.material.navigation.NavigationView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

import app.lesson.PrefsStore;
import screens.ProFragment;

/** Premium comes only from a purchase that the billing library reports; there is no Play Store here. */
@RunWith(RobolectricTestRunner.class)
public class BillingTest {
    private PrefsStore prefs;
    private MainActivity main;
    private Menu drawer;

    @Before
    public void setUp() throws Exception {
        prefs = StartupRoutingTest.resetApp();
        main = (MainActivity) StartApp.launchToMain();
        drawer = ((NavigationView) main.findViewById(R.id.nav_view)).getMenu();
    }

    /** What the billing library hands to its PurchasesUpdatedListener; made here, in the tests alone. */
    private void libraryReports(int responseCode, int purchaseState) throws Exception {
        // The purchase JSON carries only the fields set here; purchaseState is spliced in, so the
        // same helper builds both the state-0 purchase and the pending one.
        Purchase purchase = new Purchase("{\"productId\":\"premium\",\"purchaseState\":" + purchaseState
                + ",\"purchaseToken\":\"test-token\",\"acknowledged\":false}", "test-signature");
        // Only an OK result comes with the purchase list; other response codes pass a null list,
        // so a cancelled update carries no purchase.
        main.getPresenter().onPurchasesUpdated(BillingResult.newBuilder().setResponseCode(responseCode).build(),
                responseCode == BillingResponseCode.OK ? Collections.singletonList(purchase) : null);
        // Runs any work the presenter posted, so the asserts see its effects.
        idle();
    }

    /**
     * Builds a fresh SettingsActivity on each call, so the banner area is checked as a screen
     * created after the reported purchase sees it.
     */
    private static LinearLayout bannerAreaOfANewScreen() {
        SettingsActivity screen = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        return screen.findViewById(R.id.includeAds);
    }

    @Test
    public void proDialogOpensFromDrawerAndClosesAndWithoutStoreUserStaysUnpaid() {
        assertTrue(drawer.findItem(R.id.nav_pro).isVisible());
        drawer.performIdentifierAction(R.id.nav_pro, 0);
        idle();
        ProFragment pro = (ProFragment) main.getSupportFragmentManager().findFragmentByTag("dialog");
        assertTrue(pro.getDialog().isShowing());

        // Tapping upgrade closes the dialog, but no purchase is reported without a store, so the
        // user stays unpaid and new screens still get an AdView.
        pro.requireView().findViewById(R.id.tvUpgrade).performClick();
        idle();
        assertFalse(pro.isAdded());
        assertFalse(prefs.isPremium());
        assertTrue(bannerAreaOfANewScreen().getChildAt(0) instanceof AdView);
    }

    @Test
    public void reportedPurchaseMakesUserPremiumAndNextStartSkipsAds() throws Exception {
        // An OK code with purchase state 0 is the case this test expects to grant premium; the Pro
        // and GDPR items then leave the drawer.
        libraryReports(BillingResponseCode.OK, 0);
        assertTrue(prefs.isPremium());
        assertFalse(drawer.findItem(R.id.nav_pro).isVisible());
        assertFalse(drawer.findItem(R.id.nav_gdpr).isVisible());

        // A screen opened after the purchase has no child at all in its banner area, not a hidden
        // AdView.
        assertEquals(0, bannerAreaOfANewScreen().getChildCount());
    }

    @Test
    public void failedOrPendingPurchaseLeavesUserUnpaid() throws Exception {
        // A cancelled result sends no purchase, so nothing changes.
        libraryReports(BillingResponseCode.USER_CANCELED, 0);
        assertFalse(prefs.isPremium());
        libraryReports(BillingResponseCode.OK, 4); // PENDING in the purchase's JSON
        assertFalse(prefs.isPremium());
        assertTrue(drawer.findItem(R.id.nav_pro).isVisible());
    }
}
