/*
 * Parcelable error record with major and minor numbers, a message and a timestamp. It is written
 * as safe-parcel fields 1 to 4 in constructor order and read back by
 * VersionedErrorInfoParcelCreator.
 */
package ads.client;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class VersionedErrorInfo extends AbstractSafeParcelable {
    public static final Parcelable.Creator<VersionedErrorInfo> CREATOR = new VersionedErrorInfoParcelCreator();
    public final int major;
    public final int minor;
    public final String message;
    public final long timestamp;

    public VersionedErrorInfo(int major, int minor, String message, long timestamp) {
        this.major = major;
        this.minor = minor;
        this.message = message;
        this.timestamp = timestamp;
    }

    @Override
    public final void writeToParcel(Parcel p, int flags) {
        int headerStart = SafeParcelWriter.beginObjectHeader(p);
        SafeParcelWriter.writeInt(p, 1, this.major);
        SafeParcelWriter.writeInt(p, 2, this.minor);
        // A null message is left out of the parcel, and the reader then leaves it null.
        SafeParcelWriter.writeString(p, 3, this.message, false);
        SafeParcelWriter.writeLong(p, 4, this.timestamp);
        SafeParcelWriter.finishObjectHeader(p, headerStart);
    }
}
