package ads.client;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;

import d2.c_2;

import java.util.ArrayList;
import java.util.List;

/**
 * Client side of the response info interface; each getter makes one blocking transaction whose
 * code must match the remote stub.
 */
final class ResponseInfoProxy extends d2.a_2 implements ResponseInfo {
    ResponseInfoProxy(IBinder b) {
        super(b, "com.google.android.gms.ads.internal.client.IResponseInfo");
    }

    @Override
    public final Bundle getExtras() {
        Parcel out = this.p3(5, this.o3());
        // The reply may carry a null marker, in which case null is returned.
        Bundle extras = (Bundle) c_2.a(out, Bundle.CREATOR);
        // The reply parcel is recycled only after its values are read out.
        out.recycle();
        return extras;
    }

    @Override
    public final AdapterResponseInfo getLoadedAdapterResponse() {
        Parcel out = this.p3(4, this.o3());
        AdapterResponseInfo response = (AdapterResponseInfo) c_2.a(out, AdapterResponseInfo.CREATOR);
        out.recycle();
        return response;
    }

    @Override
    public final String getMediationAdapterClassName() {
        Parcel out = this.p3(2, this.o3());
        String className = out.readString();
        out.recycle();
        return className;
    }

    @Override
    public final String getResponseId() {
        Parcel out = this.p3(1, this.o3());
        String responseId = out.readString();
        out.recycle();
        return responseId;
    }

    @Override
    public final List getAdapterResponses() {
        Parcel out = this.p3(3, this.o3());
        // Transaction 3 returns a typed list built with the AdapterResponseInfo creator.
        ArrayList responses = out.createTypedArrayList(AdapterResponseInfo.CREATOR);
        out.recycle();
        return responses;
    }
}
