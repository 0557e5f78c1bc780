/*
 * Receiving side of the app-event binder interface. Subclasses implement onAppEvent, and
 * dispatchTransact decodes transaction 1 into that call.
 */
package ads.client;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

import adsapi.ParcelHelper;

public abstract class AppEventListenerStub extends binder.BinderStub implements AppEventListener {
    public AppEventListenerStub() {
        super("com.google.android.gms.ads.internal.client.IAppEventListener");
    }

    /**
     * Returns the local object when the binder lives in this process and otherwise wraps it in
     * AppEventListenerProxy. There is no null test here, so b must be non-null.
     */
    public static AppEventListener asInterface(IBinder b) {
        IInterface local = b.queryLocalInterface("com.google.android.gms.ads.internal.client.IAppEventListener");
        if (local instanceof AppEventListener) {
            return ((AppEventListener)local);
        }
        return new AppEventListenerProxy(b);
    }

    @Override
    protected final boolean dispatchTransact(int transactionCode, Parcel in, Parcel out, int flags) {
        if(transactionCode == 1) {
            String name = in.readString();
            String value = in.readString();
            // Called after both strings are read and before onAppEvent runs, so the listener is
            // reached only once the whole request has been decoded.
            ParcelHelper.enforceNoDataAvail(in);
            this.onAppEvent(name, value);
            out.writeNoException();
            return true;
        }

        // Any code other than 1 returns false, which reports the transaction as not handled here.
        return false;
    }
}
