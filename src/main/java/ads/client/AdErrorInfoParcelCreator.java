/*
 * Rebuilds an AdErrorInfo from a SafeParcelable by reading tagged fields until the object's
 * recorded end.
 */
package ads.client;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/**
 * Reads AdErrorInfo fields 1 to 3 in any order; other ids are skipped.
 */
public final class AdErrorInfoParcelCreator implements Parcelable.Creator<AdErrorInfo> {
    @Override
    public AdErrorInfo createFromParcel(Parcel p) {
        // Reads the object header and returns the position where this object's data ends.
        int end = SafeParcelReader.validateObjectHeader(p);
        // Fields absent from the parcel keep these defaults, so an error written with a null
        // message comes back with code as sent and message null.
        int code = 0;
        String message = null;
        String domain = null;
        while (p.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(p);
            switch (SafeParcelReader.getFieldId(header)) {
                case 1:
                    code = SafeParcelReader.readInt(p, header);
                    break;
                case 2:
                    message = SafeParcelReader.createString(p, header);
                    break;
                case 3:
                    domain = SafeParcelReader.createString(p, header);
                    break;
                default:
                    // An unknown id is jumped over by its recorded size, so parcels carrying extra
                    // fields still read.
                    SafeParcelReader.skipUnknownField(p, header);
                    break;
            }
        }
        // Throws if reading went past the end the header gave.
        SafeParcelReader.ensureAtEnd(p, end);
        return new AdErrorInfo(code, message, domain);
    }

    @Override
    public AdErrorInfo[] newArray(int size) {
        return new AdErrorInfo[size];
    }
}
