/*
 * Parcelable name/value pair for an app event, written as safe-parcel field 1 (name) and field 2
 * (value) and read back by AppEventParcelCreator.
 */
package ads.client;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class AppEvent extends AbstractSafeParcelable {
    public static final Parcelable.Creator<AppEvent> CREATOR = new AppEventParcelCreator();
    public final String name;
    public final String value;

    public AppEvent(String name, String value) {
        this.name = name;
        this.value = value;
    }

    @Override
    public final void writeToParcel(Parcel p, int flags) {
        int headerStart = SafeParcelWriter.beginObjectHeader(p);
        // A null name or value is left out of the parcel rather than written as a null marker.
        SafeParcelWriter.writeString(p, 1, this.name, false);
        SafeParcelWriter.writeString(p, 2, this.value, false);
        SafeParcelWriter.finishObjectHeader(p, headerStart);
    }
}
