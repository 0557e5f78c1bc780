// Stand-in for the Google Mobile Ads SDK's AdView: a blank view whose loads report no fill.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private AdSize adSize;
    private String adUnitId;
    private AdListener adListener;
    private boolean loading;

    public AdView(Context context) {
        super(context);
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public boolean isLoading() {
        return loading;
    }

    /**
     * Ignores the request, size and unit id and always reports no fill, whereas the SDK requires
     * size and unit id first.
     */
    public void loadAd(AdRequest adRequest) {
        loading = true;
        mainHandler.post(this::reportNoFill);
    }

    private void reportNoFill() {
        loading = false;
        if (adListener != null) {
            adListener.onAdFailedToLoad(
                    new LoadAdError(AdRequest.ERROR_CODE_NO_FILL, "No fill.", "com.google.android.gms.ads"));
        }
    }

    public void destroy() {
        mainHandler.removeCallbacksAndMessages(null);
        loading = false;
        adListener = null;
    }
}
