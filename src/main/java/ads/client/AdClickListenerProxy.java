/*
 * Ties a remote binder to the click-listener interface descriptor so that calls can go through the
 * base proxy.
 */
package ads.client;

import android.os.IBinder;

public final class AdClickListenerProxy extends adsapi.RemoteProxy implements AdClickListener {
    AdClickListenerProxy(IBinder b) {
        super(b, "com.google.android.gms.ads.internal.client.IAdClickListener");
    }
}
