/*
 * Parcelable record of one adapter's part in an ad response: which adapter class ran, how long it
 * took, any error, a credentials bundle and four ad-source identifiers. writeToParcel emits fields
 * 1 to 8 in the safe-parcel format, and AdapterResponseInfoParcelCreator reads the same ids back.
 * adError and latencyMillis are not final, so holders can change them after construction.
 */
package ads.client;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class AdapterResponseInfo extends AbstractSafeParcelable {
    public static final Parcelable.Creator<AdapterResponseInfo> CREATOR = new AdapterResponseInfoParcelCreator();
    public final String adapterClassName;
    public AdErrorInfo adError;
    public final Bundle credentials;
    public long latencyMillis;
    public final String adSourceName;
    public final String adSourceId;
    public final String adSourceInstanceName;
    public final String adSourceInstanceId;

    /**
     * Constructor argument order matches the parcel field ids 1 to 8: class name, latency, error,
     * credentials, then the four source strings.
     */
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
        // beginObjectHeader reserves the header and returns its position, and finishObjectHeader
        // back-fills the length. Every field write must sit between the two calls.
        int headerStart = SafeParcelWriter.beginObjectHeader(p);
        // With the false flag, a null value writes nothing instead of a null marker, and the
        // reader then leaves that field at its null default.
        SafeParcelWriter.writeString(p, 1, this.adapterClassName, false);
        SafeParcelWriter.writeLong(p, 2, this.latencyMillis);
        SafeParcelWriter.writeParcelable(p, 3, this.adError, flags, false);
        SafeParcelWriter.writeBundle(p, 4, this.credentials, false);
        SafeParcelWriter.writeString(p, 5, this.adSourceName, false);
        SafeParcelWriter.writeString(p, 6, this.adSourceId, false);
        SafeParcelWriter.writeString(p, 7, this.adSourceInstanceName, false);
        SafeParcelWriter.writeString(p, 8, this.adSourceInstanceId, false);
        SafeParcelWriter.finishObjectHeader(p, headerStart);
    }
}
