/*
 * Robolectric tests of the consent form MainActivity shows after the welcome activity returns or
 * from the drawer's GDPR item. The chosen option is checked in four places: ConsentInformation's
 * status, the show-consents flag, the npa extra of the ad request AdManager builds, and the Pro
 * dialog.
 */
package com.learn.language;

import static com.learn.language.Ui.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Menu;

import androidx.fragment.app.Fragment;

import com.garmedor.learnhindi.R;
import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.ConsentStatus;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdRequest;
import com.google.android.material.navigation.NavigationView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

import java.lang.reflect.Method;

import app.lesson.AdManager;
import app.lesson.PrefsStore;
import screens.ProFragment;

/** The consent form: asked after the welcome flow or from the GDPR item; the choice rules the ads. */
@RunWith(RobolectricTestRunner.class)
public class ConsentTest {
    // the form's options in the order MainActivity enables them
    private static final int NON_PERSONALIZED = 1;
    /**
     * Index of the third item; the form shown has three items, as shownForm checks.
     */
    private static final int AD_FREE = 2;
    private PrefsStore prefs;

    @Before
    public void setUp() throws Exception {
        prefs = StartupRoutingTest.resetApp();
    }

    /** The npa extra of the ad request AdManager would make now. */
    private static String npa(Context context) throws Exception {
        // buildAdRequest is private, so it is reached by reflection; the request it returns shows
        // which extras AdManager would send now.
        Method build = AdManager.class.getDeclaredMethod("buildAdRequest", Context.class);
        build.setAccessible(true);
        Bundle extras = ((AdRequest) build.invoke(AdManager.getInstance(), context)).getNetworkExtrasBundle(AdMobAdapter.class);
        // With no AdMob extras bundle there is no npa extra, so null is returned for a request
        // without the non-personalized flag.
        return extras == null ? null : extras.getString("npa");
    }

    private static AlertDialog shownForm() {
        // Takes the most recent AlertDialog Robolectric has seen; it must be showing and list
        // three options, so an unrelated dialog fails here.
        AlertDialog form = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(form.isShowing());
        assertEquals(3, shadowOf(form).getItems().length);
        return form;
    }

    @Test
    public void newUserIsAskedAfterWelcomeAndNonPersonalizedChoiceReachesAdRequests() throws Exception {
        MainActivity main = (MainActivity) StartApp.launchToMain();
        // The launch intent asks for consent, and the welcome activity is started for a result;
        // until it returns, requests carry no npa extra.
        assertEquals("1", main.getIntent().getStringExtra("consent"));
        ShadowActivity.IntentForResult welcome = shadowOf(main).getNextStartedActivityForResult();
        assertNull(npa(main));

        // Returning RESULT_OK from the welcome activity brings up the form once the looper runs.
        shadowOf(main).receiveResult(welcome.intent, Activity.RESULT_OK, null);
        idle();
        shadowOf(shownForm()).clickOnItem(NON_PERSONALIZED);
        idle();

        assertEquals(ConsentStatus.NON_PERSONALIZED, ConsentInformation.getInstance(main).getConsentStatus());
        assertFalse(prefs.isShowConsents());
        // The non-personalized choice reaches the next ad request as npa 1 and clears the flag
        // that asks for consent.
        assertEquals("1", npa(main));
    }

    @Test
    public void gdprItemOpensFormAndAdFreeChoiceOpensProDialog() throws Exception {
        MainActivity main = (MainActivity) StartApp.launchToMain();
        Menu drawer = ((NavigationView) main.findViewById(R.id.nav_view)).getMenu();
        assertTrue(drawer.findItem(R.id.nav_gdpr).isVisible());

        drawer.performIdentifierAction(R.id.nav_gdpr, 0);
        idle();
        // Choosing ad-free opens the Pro dialog under the tag dialog but buys nothing: premium
        // stays off and the consent status stays unknown.
        shadowOf(shownForm()).clickOnItem(AD_FREE);
        idle();

        Fragment pro = main.getSupportFragmentManager().findFragmentByTag("dialog");
        assertTrue(pro instanceof ProFragment && pro.isAdded());
        assertFalse(prefs.isPremium());
        assertEquals(ConsentStatus.UNKNOWN, ConsentInformation.getInstance(main).getConsentStatus());
    }
}
