/*
 * Splash screen that applies the saved app language and then, when the window first gains focus,
 * animates its views and decides how to reach MainActivity. Premium users and offline users go
 * straight on. Other users either reuse a stored consent decision or ask the consent library for
 * an update. Every branch ends in openMain, which starts MainActivity in a new task and finishes
 * this screen. The "consent" extra is "1" only for an EEA user whose consent is unknown while the
 * consent form preference is on; in every other case it is "0".
 */
package com.learn.language;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;

import androidx.core.view.ViewCompat;
import androidx.core.view.ViewPropertyAnimatorCompat;

import com.google.ads.consent.ConsentInfoUpdateListener;
import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.ConsentStatus;
import com.garmedor.learnhindi.R;

import app.lesson.AdLoadListener;
import app.lesson.AdManager;
import app.lesson.AppUtils;
import app.lesson.PrefsStore;

import java.util.Locale;

@SuppressLint ("CustomSplashScreen")
public class SplashActivity1 extends Activity
{
    public final int        splashDelay       = 1000;
    private PrefsStore      prefs;

    // Stops later focus gains, such as the return from a dialog, from running the animation and
    // navigation a second time.
    private boolean         animationStarted  = false;

    private void startAnimation()
    {
        animationStarted = true;
        // start animating view
        ViewGroup spContainer = findViewById (R.id.sp_container);

        // One eighteenth of the screen height: a height of 1800 gives 100, and the first child is
        // passed -100.
        int slideDistance = AppUtils.getScreenHeight (this) / 18;
        for (int i = 0; i < spContainer.getChildCount(); i++)
        {
            View item = spContainer.getChildAt (i);

            // Each child of sp_container gets an animator from ViewCompat.animate with a
            // DecelerateInterpolator, and only index 0 also receives the computed offset.
            ViewPropertyAnimatorCompat animator = ViewCompat.animate (item).alpha (1)
                .setDuration (1000).setInterpolator (new DecelerateInterpolator());
            if (i == 0)
            {
                animator.translationY (-slideDistance);
            }
            animator.start();
        }

        // The routing below runs in the same call that sets up the animation and does not wait for
        // it.
        if (!prefs.isPremium())
        {
            if (AppUtils.isNetworkAvailable (this))
            {
                // A stored decision is reused only when no consent update is flagged and getInEea
                // is not -1; onConsentInfoUpdated only ever stores 0 or 1.
                if (!prefs.isShowConsents() && prefs.getInEea() != -1)
                {
                    ConsentInformation consentInformation = ConsentInformation.getInstance (this);
                    // Only NON_PERSONALIZED turns on non-personalized ads; any other stored status
                    // continues with personalized ads.
                    boolean nonPersonalized = consentInformation
                        .getConsentStatus() == ConsentStatus.NON_PERSONALIZED;
                    proceedWithConsent (nonPersonalized);
                }
                else
                {
                    requestConsent();
                }
            }
            else
            {
                // not premium user
                AdManager.getInstance().initAds (this, null);
                // Offline, ads are initialised with no listener, so nothing waits for an ad and
                // the main screen opens at once.
                openMain ("0");
            }
        }
        else
        {
            // Premium users skip both consent and ads.
            openMain ("0");
        }
    }

    private void openMain (String consent)
    {
        Intent intent = new Intent (this, MainActivity.class);
        // Starting in a new task and calling finish() removes the splash from the back stack once
        // MainActivity opens.
        intent.addFlags (Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra ("consent", consent);
        startActivity (intent);
        finish();
    }

    /*
     * SETUP LOCALE
     */
    private void setupLocale()
    {
        // prefs is created here, so this must run before any other method reads it.
        prefs = PrefsStore.getInstance (this);
        // language
        String lang = prefs.getLanguageNativeCode();
        Configuration config = getResources().getConfiguration();
        // A saved app language overrides both the JVM default locale and this activity's resource
        // configuration before setContentView inflates the layout.
        if (!TextUtils.isEmpty (lang))
        {
            Locale locale = new Locale (lang);
            Locale.setDefault (locale);
            config.setLocale (locale);
            getResources().updateConfiguration (config, getResources()
                .getDisplayMetrics());
        }
        else
        {
            // With no saved app language the device's first locale is used; getLocales exists only
            // from Android N, and older releases expose the single config.locale field.
            Locale defLocale;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
            {
                defLocale = config.getLocales().get (0);
            }
            else
            {
                defLocale = config.locale;
            }
            // get language name
            Locale localeEn = new Locale ("en");
            // The language is stored as its English display name in lower case, so a device locale
            // of "de" is saved as "german".
            lang = defLocale.getDisplayLanguage (localeEn).toLowerCase();
            prefs.setLangueList (lang);
        }
    }

    /*
     * PROCEED WITH CONSENT
     * 
     * @param isNonPersonalized is request non personalized ads
     */
    private void proceedWithConsent (boolean isNonPersonalized)
    {
        // The choice is written to prefs before the ads are initialised.
        prefs.setNonPersonalized (isNonPersonalized);
        // Navigation waits for the ad result, and both callbacks open the main screen in the same
        // way.
        AdManager.getInstance().initAds (this, new AdLoadListener()
        {
            @Override
            public void onAdLoaded()
            {
                openMain ("0");
            }

            @Override
            public void onAdFailed()
            {
                openMain ("0");
            }
        });
    }

    /*
     * REQUEST CONSENT INFO
     */
    private void requestConsent()
    {
        String publisherId = "pub-0000000000000000";

        ConsentInformation consentInformation = ConsentInformation.getInstance (this);
        String[] publisherIds =
        {
            publisherId
        };
        consentInformation.requestConsentInfoUpdate (publisherIds,
            new ConsentInfoUpdateListener()
            {
                @Override
                public void onFailedToUpdateConsentInfo (String errorDescription)
                {
                    // A failed lookup falls back to personalized ads and stores nothing for the
                    // EEA flag.
                    proceedWithConsent (false);
                }

                @Override
                public void onConsentInfoUpdated (ConsentStatus consentStatus)
                {
                    // User's consent status successfully updated.
                    boolean inEea = ConsentInformation.getInstance (
                        SplashActivity1.this).isRequestLocationInEeaOrUnknown();
                    // Stored as 1 or 0 so that the next launch can reuse it through the check in
                    // startAnimation.
                    int inEEACheck = inEea ? 1 : 0;

                    prefs.setInEea (inEEACheck);
                    if (inEea)
                    {
                        System.out.println ("isRequestLocationInEeaOrUnknown true");
                        if (consentStatus == ConsentStatus.PERSONALIZED)
                        {
                            // proceed with AdMob
                            proceedWithConsent (false);
                        }
                        else if (consentStatus == ConsentStatus.NON_PERSONALIZED)
                        {
                            // Non-personalized ads
                            proceedWithConsent (true);
                        }
                        else
                        {
                            // For unknown consent inside the EEA, an enabled consent form sends
                            // "1" to MainActivity and initialises no ads here; otherwise
                            // personalized ads proceed.
                            if (prefs.isShowConsents())
                            {
                                openMain ("1");
                            }
                            else
                            {
                                proceedWithConsent (false);
                            }
                        }
                    }
                    else
                    {
                        System.out.println ("isRequestLocationInEeaOrUnknown false");
                        // proceed with AdMob
                        proceedWithConsent (false);
                    }
                }
            });
    }

    // Back is ignored, so the user cannot leave the splash before navigation happens.
    @Override
    public void onBackPressed()
    {
        // do nothing
    }

    @Override
    protected void onCreate (Bundle savedInstanceState)
    {
        super.onCreate (savedInstanceState);
        // The locale is applied before setContentView so the layout inflates with the strings of
        // the chosen language.
        setupLocale();

        setContentView (R.layout.spash_activity);
    }

    @Override
    public void onWindowFocusChanged (boolean hasFocus)
    {
        // Focus changes can arrive many times, but only the first gain starts the flow, and super
        // is called only on that gain.
        if (hasFocus)
        {
            if (!animationStarted)
            {
                startAnimation();
                super.onWindowFocusChanged (true);
            }
        }
    }
}
