/*
 * Checks which "consent" extra SplashActivity1 passes to MainActivity and which EEA answer it
 * stores, for premium, offline, new, already-decided and stored-decision users. Before each test,
 * resetApp clears the consent library's static singleton by reflection and marks the device
 * online. startFromSplash launches the splash, idles the main looper once, and asserts that
 * MainActivity was started and that the splash is finishing.
 */
package com.learn.language;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;

import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.ConsentStatus;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowConnectivityManager;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.lang.reflect.Field;

import app.lesson.PrefsStore;

/** Start-up routing: SplashActivity1 always reaches MainActivity, with the "consent" extra it decided. */
@RunWith(RobolectricTestRunner.class)
public class StartupRoutingTest {
    private PrefsStore prefs;

    /** The consent singleton outlives a test (FreshInstall clears the app's own); each test starts it afresh. */
    static PrefsStore resetApp() throws Exception {
        // Setting the private static "instance" to null makes the next getInstance build a new
        // object; a renamed field would throw NoSuchFieldException.
        Field instance = ConsentInformation.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        setOnline(true);
        return PrefsStore.getInstance(RuntimeEnvironment.getApplication());
    }

    static void setOnline(boolean online) {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        ShadowConnectivityManager shadow = shadowOf(cm);
        // Offline means no active network info at all.
        if (!online) {
            shadow.setActiveNetworkInfo(null);
            return;
        }
        // Online gets a connected Wi-Fi NetworkInfo plus capabilities with TRANSPORT_WIFI on the
        // active network, so a check of either kind sees a connection.
        shadow.setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        NetworkCapabilities wifi = ShadowNetworkCapabilities.newInstance();
        shadowOf(wifi).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
        shadow.setNetworkCapabilities(cm.getActiveNetwork(), wifi);
    }

    /** Starts the splash as the launcher does and returns the MainActivity intent it ends with. */
    static Intent startFromSplash() {
        Activity splash = Robolectric.buildActivity(SplashActivity1.class).setup().windowFocusChanged(true).get();
        // The routing must have started MainActivity within this one idle; otherwise next is null
        // and getComponent throws.
        Ui.idle();
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
        return next;
    }

    @Before
    public void setUp() throws Exception {
        prefs = resetApp();
    }

    @Test
    public void premiumUserGoesStraightToMainWithoutConsentLookup() {
        prefs.setPremium(true); // test-only: stands for an earlier reported purchase
        assertEquals("0", startFromSplash().getStringExtra("consent"));
        // -1 means no EEA answer was stored, so no lookup ran.
        assertEquals(-1, prefs.getInEea());
    }

    @Test
    public void offlineUserGoesStraightToMain() {
        setOnline(false);
        assertEquals("0", startFromSplash().getStringExtra("consent"));
        assertEquals(-1, prefs.getInEea());
    }

    @Test
    public void newUserWithUnknownConsentIsSentToMainToBeAsked() {
        assertEquals("1", startFromSplash().getStringExtra("consent"));
        // An unknown consent status sends "1" so that MainActivity asks, with the lookup's EEA
        // answer of 1 stored.
        assertEquals(1, prefs.getInEea());
    }

    @Test
    public void consentUpdateWithAKnownChoiceOpensMainOnceTheAdResultArrives() {
        ConsentInformation.getInstance(RuntimeEnvironment.getApplication()).setConsentStatus(ConsentStatus.PERSONALIZED);
        // A choice already made gives "0", although the lookup still stores 1.
        assertEquals("0", startFromSplash().getStringExtra("consent"));
        assertEquals(1, prefs.getInEea());
    }

    @Test
    public void storedConsentDecisionIsReusedWithoutAsking() {
        // A stored decision not to show consent, with an EEA answer of 0, is reused.
        prefs.setShowConsents(false);
        prefs.setInEea(0);
        ConsentInformation.getInstance(RuntimeEnvironment.getApplication()).setConsentStatus(ConsentStatus.NON_PERSONALIZED);
        assertEquals("0", startFromSplash().getStringExtra("consent"));
        // asking again would have stored the lookup's EEA answer (1)
        assertEquals(0, prefs.getInEea());
    }
}
