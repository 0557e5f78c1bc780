/*
 * Client-side proxy for the remote offline utilities interface: each method packs its arguments
 * into a request parcel stamped with the interface descriptor and sends a transaction by code that
 * returns no value.
 */
package adsapi;

import android.content.Intent;
import android.os.IBinder;
import android.os.Parcel;

import com.google.android.gms.dynamic.IObjectWrapper;

public final class OfflineUtilsProxy extends RemoteProxy implements IOfflineUtils {
    OfflineUtilsProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.ads.internal.offline.IOfflineUtils");
    }

    @Override
    public final void logOfflineEvent(IObjectWrapper api, String first, String second) {
        // The write order (interface, then both strings) has to match the order the remote side
        // reads for code 2, since a parcel is read back sequentially.
        Parcel data = obtainRequestParcel();
        ParcelHelper.writeStrongInterface(data, api);
        data.writeString(first);
        data.writeString(second);
        transactWithoutResult(2, data);
    }

    @Override
    public final void startIntent(Intent intent) {
        Parcel data = obtainRequestParcel();
        ParcelHelper.writeParcelable(data, intent);
        transactWithoutResult(1, data);
    }

    @Override
    public final void refresh() {
        transactWithoutResult(3, obtainRequestParcel());
    }
}
