package ads.client;

import android.os.Parcel;
import android.os.Parcelable;

import y1.c_2;

/**
 * Error record written as tagged fields 1 to 4; the ids must stay in step with
 * VersionedErrorInfoParcelCreator.
 */
public final class VersionedErrorInfo extends y1.a_2 {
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
        // The returned position marks where the object's length is filled in by the closing call.
        int k = c_2.a(p);
        c_2.f(p, 1, this.major);
        c_2.f(p, 2, this.minor);
        c_2.i(p, 3, this.message, false);
        c_2.g(p, 4, this.timestamp);
        c_2.b(p, k);
    }
}
