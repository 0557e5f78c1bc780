package ads.client;

import android.os.IBinder;
import android.os.Parcel;

/**
 * Client side of the app event listener: onAppEvent is code 1, its name and value written in the
 * order AppEventListenerStub reads them.
 */
final class AppEventListenerProxy extends adsapi.RemoteProxy implements AppEventListener {
    AppEventListenerProxy(IBinder b) {
        super(b, "com.google.android.gms.ads.internal.client.IAppEventListener");
    }

    @Override
    public void onAppEvent(String name, String value) {
        Parcel data = this.obtainRequestParcel();
        data.writeString(name);
        data.writeString(value);
        this.transactWithoutResult(1, data);
    }
}
