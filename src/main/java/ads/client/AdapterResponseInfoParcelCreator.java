/*
 * Decodes an AdapterResponseInfo written by its writeToParcel. It reads field headers up to the
 * object's end position, stores each known id 1 to 8 in a local, and skips other ids. It then
 * checks that the end was reached and builds the object. Fields that were not written, such as
 * null strings, keep their null or zero defaults.
 */
package ads.client;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class AdapterResponseInfoParcelCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel p) {
        int end = SafeParcelReader.validateObjectHeader(p);
        String adapterClassName = null;
        AdErrorInfo adError = null;
        Bundle credentials = null;
        String adSourceName = null;
        String adSourceId = null;
        String adSourceInstanceName = null;
        String adSourceInstanceId = null;
        long latencyMillis = 0;
        while (p.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(p);
            switch (SafeParcelReader.getFieldId(header)) {
                case 1:
                    adapterClassName = SafeParcelReader.createString(p, header);
                    break;
                case 2:
                    latencyMillis = SafeParcelReader.readLong(p, header);
                    break;
                case 3:
                    // The nested error is decoded by AdErrorInfo.CREATOR and stays null when field
                    // 3 is absent.
                    adError = SafeParcelReader.createParcelable(p, header, AdErrorInfo.CREATOR);
                    break;
                case 4:
                    credentials = SafeParcelReader.createBundle(p, header);
                    break;
                case 5:
                    adSourceName = SafeParcelReader.createString(p, header);
                    break;
                case 6:
                    adSourceId = SafeParcelReader.createString(p, header);
                    break;
                case 7:
                    adSourceInstanceName = SafeParcelReader.createString(p, header);
                    break;
                case 8:
                    adSourceInstanceId = SafeParcelReader.createString(p, header);
                    break;
                default:
                    // Unknown ids are skipped by their length, so a parcel with extra fields still
                    // decodes.
                    SafeParcelReader.skipUnknownField(p, header);
                    break;
            }
        }
        SafeParcelReader.ensureAtEnd(p, end);
        // latencyMillis goes in second place to match the constructor's parameter order, not the
        // order of the locals above.
        return new AdapterResponseInfo(adapterClassName, latencyMillis, adError, credentials, adSourceName, adSourceId, adSourceInstanceName, adSourceInstanceId);
    }

    @Override
    public final Object[] newArray(int size) {
        return new AdapterResponseInfo[size];
    }
}
