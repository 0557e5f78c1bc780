package ads.client;

import i1.l_2;

/**
 * Maps ad callbacks onto a listener that may be null; with a null listener every event is ignored.
 */
public final class AdListenerWrapper extends AdCallbackBase {
    private final l_2 listener;

    public AdListenerWrapper(l_2 callback) {
        this.listener = callback;
    }

    @Override
    public final void onAdClicked() {
        if(this.listener != null) {
            this.listener.d();
        }
    }

    @Override
    public final void onAdDismissed() {
        if(this.listener != null) {
            this.listener.e();
        }
    }

    @Override
    public final void onAdError(AdErrorInfo info) {
        if(this.listener != null) {
            // Converts the error info before passing it on.
            this.listener.c(info.asLoadAdError());
        }
    }

    @Override
    public final void onAdImpression() {
        if(this.listener != null) {
            this.listener.b();
        }
    }

    @Override
    public final void onAdShown() {
        if(this.listener != null) {
            this.listener.a();
        }
    }
}
