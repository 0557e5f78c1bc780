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

import i1.c_2;
import i1.g_2;
import i1.s_2;

import java.util.Arrays;
import java.util.List;

public class AdManager {

    /**
     * A lazy singleton without synchronization, so it should only be reached from one thread, such
     * as the main thread.
     */
    private static AdManager instance;
    private o1.a_2 interstitialAd;
    private i1.i_2 bannerView;

    public static AdManager getInstance() {
        if (instance == null) {
            instance = new AdManager();
        }
        return instance;
    }

    private static void handleConsentUpdate(l1.b_2 status) {
    }

    private i1.f_2 buildAdRequest(Context context) {
        i1.f_2.a_2 adRequestBuilder = new i1.f_2.a_2();
        // When consent is non-personalized, the request carries npa=1 so the adapter serves only
        // non-personalized ads.
        if (ConsentInformation.e(context).b() == ConsentStatus.NON_PERSONALIZED) {
            Bundle extras = new Bundle();
            extras.putString("npa", "1");
            adRequestBuilder.b(AdMobAdapter.class, extras);
        }
        return adRequestBuilder.c();
    }

    private g_2 getAdSize(Context context) {
        DisplayMetrics metrics = AppUtils.getDisplayMetrics(context);
        float density = metrics.density;
        // Converts pixels to dp for the adaptive banner size. For example, 1080 px at density 2.75
        // gives 392 dp.
        int adWidth = (int) (metrics.widthPixels / density);
        return g_2.a(context, adWidth);
    }

    private void loadInterstitial(Activity mActivity, AdLoadListener adListener) {
        System.out.println("loadAds loadInterstitialAd mInterstitialAd " + interstitialAd);
        // Skips the load when an ad is already cached. A load already in flight is not tracked, so
        // calling again before the callback can start a second request.
        if (interstitialAd == null) {
            o1.a_2.a(mActivity, mActivity.getString(R.string.interstitial_unit_id),
                    buildAdRequest(mActivity), new o1.b_2() {
                        @Override
                        public void a(i1.m_2 loadAdError) {
                            System.out.println("loadAds onAdFailedToLoad");
                            interstitialAd = null;
                            if (adListener != null) {
                                adListener.onAdFailedToLoad();
                            }
                        }

                        @Override
                        public void b(o1.a_2 ad) {
                            System.out.println("loadAds onAdLoaded");
                            // Cached here so that isInterstitialReady reports true until the ad is
                            // shown or fails.
                            interstitialAd = ad;

                            if (adListener != null) {
                                adListener.onAdLoaded();
                            }

                            interstitialAd.b(new i1.l_2() {
                                @Override
                                public void b() {
                                    // Cleared after the ad is dismissed, because an interstitial
                                    // can be shown only once. The next show falls back and
                                    // reloads.
                                    interstitialAd = null;
                                }

                                @Override
                                public void c(i1.a_2 adError) {
                                    // Cleared when showing fails too, so a broken ad is not shown
                                    // again.
                                    interstitialAd = null;
                                }

                                @Override
                                public void e() {

                                }
                            });
                        }
                    });
        }
    }

    public boolean isInterstitialReady() {
        System.out.println("canShowInterstitialAd " + interstitialAd);
        return interstitialAd != null;
    }

    public void destroyBanner() {
        // The banner is torn down only while it is attached; a detached banner is just dropped
        // without calling a().
        if (bannerView != null && bannerView.getParent() != null) {
            ((ViewGroup) bannerView.getParent()).removeView(bannerView);
            bannerView.a();
        }
        bannerView = null;
        // Also drops any cached interstitial, so ads must be loaded again after this.
        interstitialAd = null;
    }

    public i1.i_2 detachBanner() {
        // Expects loadBanner to have run first; bannerView is null otherwise.
        ViewParent parent = bannerView.getParent();
        if (parent != null) ((ViewGroup) parent).removeView(bannerView);
        return bannerView;
    }

    public void loadBanner(Context mContext, final AdActionListener actionListener) {
        // A banner is built only once; later calls keep the existing view until destroyBanner
        // clears it.
        if (bannerView == null) {
            // The last argument is the layout weight.
            LinearLayout.LayoutParams layoutParam = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 17.0F);

            bannerView = new i1.i_2(mContext);
            bannerView.setLayoutParams(layoutParam);
            bannerView.setAdSize(getAdSize(mContext));
            bannerView.setAdUnitId(mContext.getString(R.string.banner_unit_id));
            i1.f_2 adRequest = buildAdRequest(mContext);
            bannerView.setAdListener(new c_2() {

                @Override
                public void g(i1.m_2 loadAdError) {
                    super.g(loadAdError);
                    if (actionListener != null) {
                        actionListener.onAdFailed();
                    }
                }

                @Override
                public void i() {
                    super.i();
                    if (actionListener != null) {
                        actionListener.onAdLoaded();
                    }
                }
            });
            bannerView.c(adRequest);
        }
    }

    public void initAds(Activity mActivity, AdLoadListener adListener) {
        // Configure test devices.
        final List testDeviceIds = Arrays.asList("B3EEABB8EE11C2BE770B684D95219ECB", "EE314CA7E6C5928E6CF7DD8F752F8C35",
                "B7B2D795B541FD0D0C77332146D0B4A2");

        // Registers the listed devices as test devices before any request is made.
        i1.o_2.b(new s_2.a_2().b(testDeviceIds).a());

        i1.o_2.a(mActivity, AdManager::handleConsentUpdate);

        // The interstitial is preloaded only when a network is available; otherwise the first
        // showInterstitialOrCallback starts the load.
        if (AppUtils.isNetworkAvailable(mActivity)) {
            loadInterstitial(mActivity, adListener);
        }
    }

    public void showInterstitial(Activity mActivity) {
        // Expects isInterstitialReady to be true; the field is null otherwise.
        interstitialAd.d(mActivity);
    }

    public void showInterstitialOrCallback(Activity mActivity, final AdShowCallback callback) {
        if (isInterstitialReady()) {
            showInterstitial(mActivity);
        } else {
            // Starts loading for the next time and lets the caller continue straight away.
            loadInterstitial(mActivity, null);
            // callback only if we do not show an ad
            callback.onAdUnavailable();
        }
    }
}
