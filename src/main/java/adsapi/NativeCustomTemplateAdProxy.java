/*
 * Calls a custom template ad that lives behind a binder, sending each call as a transaction under
 * the interface name given to RemoteProxy and reading the answer from the reply.
 */
package adsapi;

import android.os.IBinder;
import android.os.Parcel;

import com.google.android.gms.dynamic.IObjectWrapper;

/**
 * Client side of a custom template ad: recordClick is code 1, getTemplateId 2, getMediaContent 3.
 */
final class NativeCustomTemplateAdProxy extends RemoteProxy implements NativeCustomTemplateAd {
    NativeCustomTemplateAdProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.ads.internal.formats.client.INativeCustomTemplateAd");
    }

    @Override
    public boolean recordClick(IObjectWrapper api) {
        Parcel data = obtainRequestParcel();
        // Sends the wrapper's binder, or a null binder when api is null.
        ParcelHelper.writeStrongInterface(data, api);
        Parcel reply = transactForReply(1, data);
        // The reply holds an int; any non-zero value counts as recorded.
        boolean recorded = ParcelHelper.readBoolean(reply);
        // The result is read out before the reply is recycled, as a recycled parcel must not be
        // read again.
        reply.recycle();
        return recorded;
    }

    @Override
    public String getTemplateId() {
        Parcel reply = transactForReply(2, obtainRequestParcel());
        String templateId = reply.readString();
        reply.recycle();
        return templateId;
    }

    @Override
    public IObjectWrapper getMediaContent() {
        Parcel reply = transactForReply(3, obtainRequestParcel());
        // A null binder in the reply gives a null wrapper rather than an error.
        IObjectWrapper content = IObjectWrapper.Stub.asInterface(reply.readStrongBinder());
        reply.recycle();
        return content;
    }
}
