/*
 * Turns internal full-screen ad events into FullScreenContentCallback calls, each under the
 * callback's own method name. A null callback turns every event into a no-op.
 */
package ads.client;

import com.google.android.gms.ads.FullScreenContentCallback;

public final class AdListenerWrapper extends AdCallbackBase {
    private final FullScreenContentCallback listener;

    public AdListenerWrapper(FullScreenContentCallback callback) {
        this.listener = callback;
    }

    @Override
    public final void onAdClicked() {
        if(this.listener != null) {
            this.listener.onAdClicked();
        }
    }

    @Override
    public final void onAdDismissed() {
        if(this.listener != null) {
            this.listener.onAdDismissedFullScreenContent();
        }
    }

    @Override
    public final void onAdError(AdErrorInfo info) {
        if(this.listener != null) {
            // The error info is converted with asLoadAdError before it is passed on as a show
            // failure.
            this.listener.onAdFailedToShowFullScreenContent(info.asLoadAdError());
        }
    }

    @Override
    public final void onAdImpression() {
        if(this.listener != null) {
            this.listener.onAdImpression();
        }
    }

    @Override
    public final void onAdShown() {
        if(this.listener != null) {
            this.listener.onAdShowedFullScreenContent();
        }
    }
}
