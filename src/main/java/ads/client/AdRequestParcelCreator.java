/*
 * Rebuilds an AdRequestParcel from its safe-parcel form. The object header gives the end position,
 * and then each field header is read and dispatched by field id until that end is reached. Unknown
 * ids are skipped. Fields missing from the parcel keep their defaults (null, zero or false), so a
 * sender that leaves out a field still yields an object.
 */
package ads.client;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class AdRequestParcelCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel p) {
        // validateObjectHeader returns the position where this object's data ends. The loop stops
        // there, so data after this object in the same parcel is not consumed.
        int end = SafeParcelReader.validateObjectHeader(p);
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
        while (p.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(p);
            switch (SafeParcelReader.getFieldId(header)) {
                // Field ids handled here start at 2, so an id of 1 falls through to the default
                // branch and is skipped.
                case 2:
                    adUnitId = SafeParcelReader.createString(p, header);
                    break;
                case 3:
                    size = SafeParcelReader.readInt(p, header);
                    break;
                case 4:
                    age = SafeParcelReader.readInt(p, header);
                    break;
                case 5:
                    isTestDevice = SafeParcelReader.readBoolean(p, header);
                    break;
                case 6:
                    networkType = SafeParcelReader.readInt(p, header);
                    break;
                case 7:
                    networkConnectionType = SafeParcelReader.readInt(p, header);
                    break;
                case 8:
                    // Field 8 is an array of nested AdRequestParcel objects, each decoded by
                    // AdRequestParcel.CREATOR.
                    testDeviceIds = SafeParcelReader.createTypedArray(p, header, AdRequestParcel.CREATOR);
                    break;
                case 9:
                    contentUrl = SafeParcelReader.readBoolean(p, header);
                    break;
                case 10:
                    insets = SafeParcelReader.readBoolean(p, header);
                    break;
                case 11:
                    addDeviceInfo = SafeParcelReader.readBoolean(p, header);
                    break;
                case 12:
                    addSubInfo = SafeParcelReader.readBoolean(p, header);
                    break;
                case 13:
                    addSourceId = SafeParcelReader.readBoolean(p, header);
                    break;
                case 14:
                    addAdType = SafeParcelReader.readBoolean(p, header);
                    break;
                case 15:
                    collectFeedbackEnabled = SafeParcelReader.readBoolean(p, header);
                    break;
                case 16:
                    collectDebugInfo = SafeParcelReader.readBoolean(p, header);
                    break;
                default:
                    // Skipping by the length in the header keeps the reader aligned when the
                    // sender writes ids that this switch does not list.
                    SafeParcelReader.skipUnknownField(p, header);
                    break;
            }
        }
        // ensureAtEnd throws if the reads did not finish exactly at the end position taken from
        // the header.
        SafeParcelReader.ensureAtEnd(p, end);
        // The arguments follow field-id order 2 through 16.
        return new AdRequestParcel(adUnitId, size, age, isTestDevice, networkType, networkConnectionType, testDeviceIds, contentUrl, insets, addDeviceInfo, addSubInfo, addSourceId, addAdType, collectFeedbackEnabled, collectDebugInfo);
    }

    @Override
    public final Object[] newArray(int size) {
        // Only allocates the array; every element starts as null.
        return new AdRequestParcel[size];
    }
}
