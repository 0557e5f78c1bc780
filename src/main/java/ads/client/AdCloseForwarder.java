/*
 * Passes each onAdClosed event from the base listener on to the callback given at construction,
 * which must be non-null.
 */
package ads.client;

public final class AdCloseForwarder extends AdCloseListenerBase {
    private final AdCloseCallback callback;

    public AdCloseForwarder(AdCloseCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void onAdClosed() {
        callback.onAdClosed();
    }
}
