/*
 * Decodes a VersionedErrorInfo from its safe-parcel form. It reads field headers until the
 * object's end position and then checks that the reads stopped exactly there.
 */
package ads.client;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class VersionedErrorInfoParcelCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel p) {
        int end = SafeParcelReader.validateObjectHeader(p);
        String message = null;
        int major = 0;
        int minor = 0;
        long timestamp = 0;
        while (p.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(p);
            int field = SafeParcelReader.getFieldId(header);
            // The nested branches map id 1 to major, 2 to minor, 3 to message and 4 to timestamp,
            // and send any other id to skipUnknownField. For example, id 4 fails the tests for 1,
            // 2 and 3, fails the != 4 test, and so reaches the last else.
            if (field != 1) {
                if (field == 2) {
                    minor = SafeParcelReader.readInt(p, header);
                } else if (field == 3) {
                    message = SafeParcelReader.createString(p, header);
                } else if (field != 4) {
                    SafeParcelReader.skipUnknownField(p, header);
                } else {
                    timestamp = SafeParcelReader.readLong(p, header);
                }
            } else {
                major = SafeParcelReader.readInt(p, header);
            }
        }

        SafeParcelReader.ensureAtEnd(p, end);
        return new VersionedErrorInfo(major, minor, message, timestamp);
    }

    @Override
    public final Object[] newArray(int size) {
        return new VersionedErrorInfo[size];
    }
}
