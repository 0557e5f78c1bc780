package ads.client;

import android.os.Parcel;
import android.os.Parcelable;

import y1.b_2;

/**
 * Rebuilds an AdRequestParcel from a tagged parcel; each field carries its own id, so field order
 * on the wire does not matter.
 */
public final class AdRequestParcelCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel p) {
        int j = b_2.o(p);
        String adUnitId = null;
        int size = 0;
        int age = 0;
        boolean isTestDevice = false;
        int networkType = 0;
        int networkConnectionType = 0;
        AdRequestParcel[] testDeviceIds = null;
        boolean contentUrl = false;
        boolean insets = false;
        boolean addDeviceInfo = false;
        boolean addSubInfo = false;
        boolean addSourceId = false;
        boolean addAdType = false;
        boolean collectFeedbackEnabled = false;
        boolean collectDebugInfo = false;
        // Reads headers until the end position returned for this object; fields never sent keep
        // the defaults set above.
        while (p.dataPosition() < j) {
            int header = b_2.i(p);
            switch (b_2.g(header)) {
                case 2:
                    adUnitId = b_2.c(p, header);
                    break;
                case 3:
                    size = b_2.k(p, header);
                    break;
                case 4:
                    age = b_2.k(p, header);
                    break;
                case 5:
                    isTestDevice = b_2.h(p, header);
                    break;
                case 6:
                    networkType = b_2.k(p, header);
                    break;
                case 7:
                    networkConnectionType = b_2.k(p, header);
                    break;
                case 8:
                    testDeviceIds = b_2.e(p, header, AdRequestParcel.CREATOR);
                    break;
                case 9:
                    contentUrl = b_2.h(p, header);
                    break;
                case 10:
                    insets = b_2.h(p, header);
                    break;
                case 11:
                    addDeviceInfo = b_2.h(p, header);
                    break;
                case 12:
                    addSubInfo = b_2.h(p, header);
                    break;
                case 13:
                    addSourceId = b_2.h(p, header);
                    break;
                case 14:
                    addAdType = b_2.h(p, header);
                    break;
                case 15:
                    collectFeedbackEnabled = b_2.h(p, header);
                    break;
                case 16:
                    collectDebugInfo = b_2.h(p, header);
                    break;
                default:
                    // Unknown field ids are skipped rather than rejected, so a writer with extra
                    // fields can still be read.
                    b_2.n(p, header);
                    break;
            }
        }
        // Checks that reading stopped exactly at the object's end before the values are used.
        b_2.f(p, j);
        return new AdRequestParcel(adUnitId, size, age, isTestDevice, networkType, networkConnectionType, testDeviceIds, contentUrl, insets, addDeviceInfo, addSubInfo, addSourceId, addAdType, collectFeedbackEnabled, collectDebugInfo);
    }

    @Override
    public final Object[] newArray(int size) {
        return new AdRequestParcel[size];
    }
}
