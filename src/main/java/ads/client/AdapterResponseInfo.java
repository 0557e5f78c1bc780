package ads.client;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import y1.c_2;

/**
 * Adapter result written as tagged fields 1 to 8; ids must stay in step with
 * AdapterResponseInfoParcelCreator.
 */
public final class AdapterResponseInfo extends y1.a_2 {
    public static final Parcelable.Creator<AdapterResponseInfo> CREATOR = new AdapterResponseInfoParcelCreator();
    public final String adapterClassName;
    /**
     * Unlike most fields, adError and latencyMillis can be reassigned after construction.
     */
    public AdErrorInfo adError;
    public final Bundle credentials;
    public long latencyMillis;
    public final String adSourceName;
    public final String adSourceId;
    public final String adSourceInstanceName;
    public final String adSourceInstanceId;

    public AdapterResponseInfo(String adapterClassName, long latencyMillis, AdErrorInfo adError, Bundle credentials, String adSourceName, String adSourceId, String adSourceInstanceName, String adSourceInstanceId) {
        this.adapterClassName = adapterClassName;
        this.latencyMillis = latencyMillis;
        this.adError = adError;
        this.credentials = credentials;
        this.adSourceName = adSourceName;
        this.adSourceId = adSourceId;
        this.adSourceInstanceName = adSourceInstanceName;
        this.adSourceInstanceId = adSourceInstanceId;
    }

    @Override
    public final void writeToParcel(Parcel p, int flags) {
        int k = c_2.a(p);
        c_2.i(p, 1, this.adapterClassName, false);
        c_2.g(p, 2, this.latencyMillis);
        // Nested error parcel is written with the caller's flags.
        c_2.h(p, 3, this.adError, flags, false);
        c_2.d(p, 4, this.credentials, false);
        c_2.i(p, 5, this.adSourceName, false);
        c_2.i(p, 6, this.adSourceId, false);
        c_2.i(p, 7, this.adSourceInstanceName, false);
        c_2.i(p, 8, this.adSourceInstanceId, false);
        c_2.b(p, k);
    }
}
