package ads.client;

import android.os.Parcel;
import android.os.Parcelable;

import y1.b_2;

/**
 * Reads VersionedErrorInfo fields 1 to 4 in any order; other ids are skipped.
 */
public final class VersionedErrorInfoParcelCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel p) {
        int k = b_2.o(p);
        String message = null;
        int major = 0;
        int minor = 0;
        long timestamp = 0;
        while (p.dataPosition() < k) {
            int header = b_2.i(p);
            int field = b_2.g(header);
            // Field 1 is major, 2 minor, 3 message, 4 timestamp; absent fields stay 0 or null.
            if (field != 1) {
                if (field == 2) {
                    minor = b_2.k(p, header);
                } else if (field == 3) {
                    message = b_2.c(p, header);
                } else if (field != 4) {
                    b_2.n(p, header);
                } else {
                    timestamp = b_2.l(p, header);
                }
            } else {
                major = b_2.k(p, header);
            }
        }

        b_2.f(p, k);
        return new VersionedErrorInfo(major, minor, message, timestamp);
    }

    @Override
    public final Object[] newArray(int size) {
        return new VersionedErrorInfo[size];
    }
}
