/*
 * Runnable that FallbackAdLoader posts to report load failure code 1 to the owner's listener. It
 * reads the listener when it runs, not when it is posted. A RemoteException from the listener is
 * logged and not rethrown.
 */
package ads.client;

import android.os.RemoteException;

final class AdFailedNotifier implements Runnable {
    final MobileAdsServiceStub owner;

    AdFailedNotifier(MobileAdsServiceStub owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        if(MobileAdsServiceStub.getListener(this.owner) != null) {
            try {
                MobileAdsServiceStub.getListener(this.owner).onAdFailedToLoad(1);
            }
            catch(RemoteException e) {
                AdsLog.warning("Could not notify onAdFailedToLoad event.", e);
            }
        }
    }
}
