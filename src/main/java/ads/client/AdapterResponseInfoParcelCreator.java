package ads.client;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import y1.b_2;

/**
 * Reads AdapterResponseInfo fields 1 to 8 in any order, skipping unknown ids so newer writers stay
 * readable.
 */
public final class AdapterResponseInfoParcelCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel p) {
        int j = b_2.o(p);
        String adapterClassName = null;
        AdErrorInfo adError = null;
        Bundle credentials = null;
        String adSourceName = null;
        String adSourceId = null;
        String adSourceInstanceName = null;
        String adSourceInstanceId = null;
        // Latency defaults to 0 and strings to null when a field is missing.
        long latencyMillis = 0;
        while (p.dataPosition() < j) {
            int header = b_2.i(p);
            switch (b_2.g(header)) {
                case 1:
                    adapterClassName = b_2.c(p, header);
                    break;
                case 2:
                    latencyMillis = b_2.l(p, header);
                    break;
                case 3:
                    // Field 3 holds a nested AdErrorInfo read with its own creator.
                    adError = b_2.b(p, header, AdErrorInfo.CREATOR);
                    break;
                case 4:
                    credentials = b_2.a(p, header);
                    break;
                case 5:
                    adSourceName = b_2.c(p, header);
                    break;
                case 6:
                    adSourceId = b_2.c(p, header);
                    break;
                case 7:
                    adSourceInstanceName = b_2.c(p, header);
                    break;
                case 8:
                    adSourceInstanceId = b_2.c(p, header);
                    break;
                default:
                    b_2.n(p, header);
                    break;
            }
        }
        // Confirms the reader ended exactly at the object's end.
        b_2.f(p, j);
        return new AdapterResponseInfo(adapterClassName, latencyMillis, adError, credentials, adSourceName, adSourceId, adSourceInstanceName, adSourceInstanceId);
    }

    @Override
    public final Object[] newArray(int size) {
        return new AdapterResponseInfo[size];
    }
}
