/*
 * Manages the app's AdMob ads through one lazily created instance. It keeps a single banner view,
 * built once and moved between layouts, and one cached interstitial. initAds configures the SDK
 * and preloads an interstitial when a network is available. showInterstitialOrCallback then shows
 * that interstitial, or starts a new load and tells the caller at once. Load callbacks set the
 * shared interstitial field, and dismissal, a failed show or destroyBanner clear it;
 * isInterstitialReady reports that field.
 */
package app.lesson;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.LinearLayout;

import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.ConsentStatus;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.garmedor.learnhindi.R;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import java.util.Arrays;
import java.util.List;

public class AdManager {

    private static AdManager instance;
    private InterstitialAd interstitialAd;
    private AdView bannerView;

    public static AdManager getInstance() {
        if (instance == null) {
            instance = new AdManager();
        }
        return instance;
    }

    private static void onAdsInitialized(InitializationStatus status) {
    }

    private AdRequest buildAdRequest(Context context) {
        AdRequest.Builder adRequestBuilder = new AdRequest.Builder();
        // When the consent SDK's stored status is non-personalized, the "npa"="1" extra is
        // attached for the AdMob adapter; any other status sends a plain request, for banners and
        // interstitials alike.
        if (ConsentInformation.getInstance(context).getConsentStatus() == ConsentStatus.NON_PERSONALIZED) {
            Bundle extras = new Bundle();
            extras.putString("npa", "1");
            adRequestBuilder.addNetworkExtrasBundle(AdMobAdapter.class, extras);
        }
        return adRequestBuilder.build();
    }

    private AdSize getAdSize(Context context) {
        DisplayMetrics metrics = AppUtils.getDisplayMetrics(context);
        float density = metrics.density;
        // Converts the screen width from pixels to dp for the adaptive size; for example, 1080 px
        // at density 2.625 gives 411 dp after truncation.
        int adWidth = (int) (metrics.widthPixels / density);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(context, adWidth);
    }

    private void loadInterstitial(Activity mActivity, AdLoadListener adListener) {
        System.out.println("loadAds loadInterstitialAd mInterstitialAd " + interstitialAd);
        // Does nothing while an interstitial is already held; the load itself is asynchronous, and
        // only its callbacks change the field.
        if (interstitialAd == null) {
            InterstitialAd.load(mActivity, mActivity.getString(R.string.interstitial_unit_id),
                    buildAdRequest(mActivity), new InterstitialAdLoadCallback() {
                        @Override
                        public void onAdFailedToLoad(LoadAdError loadAdError) {
                            System.out.println("loadAds onAdFailedToLoad");
                            // The field stays null, so a later call can try again; the listener,
                            // if any, is told of the failure.
                            interstitialAd = null;
                            if (adListener != null) {
                                adListener.onAdFailed();
                            }
                        }

                        @Override
                        public void onAdLoaded(InterstitialAd ad) {
                            System.out.println("loadAds onAdLoaded");
                            interstitialAd = ad;

                            if (adListener != null) {
                                adListener.onAdLoaded();
                            }

                            // Clearing the field on dismissal or on a failed show makes
                            // isInterstitialReady false until a new load succeeds.
                            interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                                @Override
                                public void onAdDismissedFullScreenContent() {
                                    interstitialAd = null;
                                }

                                @Override
                                public void onAdFailedToShowFullScreenContent(AdError adError) {
                                    interstitialAd = null;
                                }

                                @Override
                                public void onAdShowedFullScreenContent() {

                                }
                            });
                        }
                    });
        }
    }

    public boolean isInterstitialReady() {
        System.out.println("canShowInterstitialAd " + interstitialAd);
        // True only between a successful load and that ad's dismissal, failed show, or a
        // destroyBanner call.
        return interstitialAd != null;
    }

    public void destroyBanner() {
        // The banner is removed from its parent if it has one, and destroyed either way.
        if (bannerView != null) {
            if (bannerView.getParent() != null) ((ViewGroup) bannerView.getParent()).removeView(bannerView);
            bannerView.destroy();
        }
        bannerView = null;
        // Also drops the cached interstitial, so the next showInterstitialOrCallback has to load a
        // fresh one.
        interstitialAd = null;
    }

    public AdView detachBanner() {
        // Requires a banner from loadBanner that destroyBanner has not cleared since; otherwise
        // bannerView is null here. It only unhooks the view, so the caller can add the same loaded
        // banner to another layout.
        ViewParent parent = bannerView.getParent();
        if (parent != null) ((ViewGroup) parent).removeView(bannerView);
        return bannerView;
    }

    public void loadBanner(Context mContext, final AdLoadListener actionListener) {
        // Once a banner exists, later calls do nothing: no new request is made, and a later call's
        // listener is never attached or notified.
        if (bannerView == null) {
            LinearLayout.LayoutParams layoutParam = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 17.0F);

            bannerView = new AdView(mContext);
            bannerView.setLayoutParams(layoutParam);
            bannerView.setAdSize(getAdSize(mContext));
            bannerView.setAdUnitId(mContext.getString(R.string.banner_unit_id));
            AdRequest adRequest = buildAdRequest(mContext);
            bannerView.setAdListener(new AdListener() {

                @Override
                public void onAdFailedToLoad(LoadAdError loadAdError) {
                    super.onAdFailedToLoad(loadAdError);
                    if (actionListener != null) {
                        actionListener.onAdFailed();
                    }
                }

                @Override
                public void onAdLoaded() {
                    super.onAdLoaded();
                    if (actionListener != null) {
                        actionListener.onAdLoaded();
                    }
                }
            });
            bannerView.loadAd(adRequest);
        }
    }

    public void initAds(Activity mActivity, AdLoadListener adListener) {
        // Configure test devices.
        final List testDeviceIds = Arrays.asList("B3EEABB8EE11C2BE770B684D95219ECB", "EEDCE89260142E938E189D3EF3030937",
                "B7B2D795B541FD0D0C77332146D0B4A2");

        // The listed ids are registered as test devices before MobileAds.initialize, so those
        // devices receive test ads.
        MobileAds.setRequestConfiguration(new RequestConfiguration.Builder().setTestDeviceIds(testDeviceIds).build());

        // Initialization runs asynchronously with a callback that does nothing, and the
        // interstitial load below starts without waiting for it.
        MobileAds.initialize(mActivity, AdManager::onAdsInitialized);

        // When AppUtils reports no network, no interstitial is preloaded and adListener is never
        // called.
        if (AppUtils.isNetworkAvailable(mActivity)) {
            loadInterstitial(mActivity, adListener);
        }
    }

    public void showInterstitial(Activity mActivity) {
        // Precondition: isInterstitialReady must be true, since calling show on a null
        // interstitialAd throws.
        interstitialAd.show(mActivity);
    }

    public void showInterstitialOrCallback(Activity mActivity, final AdShowCallback callback) {
        // Otherwise a load starts with no listener so that a later call may find an ad. The
        // callback, which must be non-null on this path, fires immediately rather than when that
        // load ends.
        if (isInterstitialReady()) {
            showInterstitial(mActivity);
        } else {
            loadInterstitial(mActivity, null);
            // callback only if we do not show an ad
            callback.onAdUnavailable();
        }
    }
}
