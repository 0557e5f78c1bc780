/*
 * AdListener that passes its events to a delegate, which setDelegate can replace at any time. Each
 * callback reads and calls the delegate while holding the same lock as setDelegate, so a swap
 * cannot interleave with a dispatch. Until a delegate is set, or after it is set to null, events
 * are dropped.
 */
package ads.client;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

public class ForwardingAdListener extends AdListener {
    /**
     * A private lock object, so outside code that synchronizes on this listener does not contend
     * with dispatch.
     */
    private final Object lock;
    private AdListener delegate;

    public ForwardingAdListener() {
        this.lock = new Object();
    }

    @Override
    public final void onAdClicked() {
        synchronized (this.lock) {
            AdListener current = this.delegate;
            if (current != null) {
                // The delegate runs while the lock is held, so a slow delegate makes setDelegate
                // on another thread wait until it returns.
                current.onAdClicked();
            }
        }
    }

    @Override
    public void onAdFailedToLoad(LoadAdError error) {
        // onAdFailedToLoad and onAdLoaded are not final, so a subclass may wrap extra behaviour
        // around the forwarding.
        synchronized (this.lock) {
            AdListener current = this.delegate;
            if (current != null) {
                current.onAdFailedToLoad(error);
            }
        }
    }

    @Override
    public final void onAdClosed() {
        synchronized (this.lock) {
            AdListener current = this.delegate;
            if (current != null) {
                current.onAdClosed();
            }
        }
    }

    @Override
    public final void onAdImpression() {
        synchronized (this.lock) {
            AdListener current = this.delegate;
            if (current != null) {
                current.onAdImpression();
            }
        }
    }

    @Override
    public void onAdLoaded() {
        synchronized (this.lock) {
            AdListener current = this.delegate;
            if (current != null) {
                current.onAdLoaded();
            }
        }
    }

    @Override
    public final void onAdOpened() {
        synchronized (this.lock) {
            AdListener current = this.delegate;
            if (current != null) {
                current.onAdOpened();
            }
        }
    }

    public final void setDelegate(AdListener delegate) {
        synchronized (this.lock) {
            this.delegate = delegate;
        }
    }
}
