/*
 * Client side of the response-info interface. Each getter sends an empty request with its own
 * transaction code (1 id, 2 adapter class name, 3 adapter list, 4 loaded adapter, 5 extras). It
 * then reads the reply and recycles the reply parcel before returning.
 */
package ads.client;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;

import adsapi.ParcelHelper;

import java.util.ArrayList;
import java.util.List;

final class ResponseInfoProxy extends adsapi.RemoteProxy implements ResponseInfo {
    ResponseInfoProxy(IBinder b) {
        super(b, "com.google.android.gms.ads.internal.client.IResponseInfo");
    }

    @Override
    public final Bundle getExtras() {
        Parcel out = this.transactForReply(5, this.obtainRequestParcel());
        // The Bundle is read before recycle, because a recycled parcel's contents must no longer
        // be used.
        Bundle extras = ParcelHelper.createParcelable(out, Bundle.CREATOR);
        out.recycle();
        return extras;
    }

    @Override
    public final AdapterResponseInfo getLoadedAdapterResponse() {
        Parcel out = this.transactForReply(4, this.obtainRequestParcel());
        AdapterResponseInfo response = ParcelHelper.createParcelable(out, AdapterResponseInfo.CREATOR);
        out.recycle();
        return response;
    }

    @Override
    public final String getMediationAdapterClassName() {
        Parcel out = this.transactForReply(2, this.obtainRequestParcel());
        String className = out.readString();
        out.recycle();
        return className;
    }

    @Override
    public final String getResponseId() {
        Parcel out = this.transactForReply(1, this.obtainRequestParcel());
        String responseId = out.readString();
        out.recycle();
        return responseId;
    }

    @Override
    public final List getAdapterResponses() {
        Parcel out = this.transactForReply(3, this.obtainRequestParcel());
        // Each list element is decoded by AdapterResponseInfo.CREATOR.
        ArrayList responses = out.createTypedArrayList(AdapterResponseInfo.CREATOR);
        out.recycle();
        return responses;
    }
}
