package ads.client;

import android.os.Parcel;
import android.os.Parcelable;

import y1.c_2;

/**
 * An event name and value written as tagged fields 1 and 2, matching AppEventParcelCreator.
 */
public final class AppEvent extends y1.a_2 {
    public static final Parcelable.Creator<AppEvent> CREATOR = new AppEventParcelCreator();
    public final String name;
    public final String value;

    public AppEvent(String name, String value) {
        this.name = name;
        this.value = value;
    }

    @Override
    public final void writeToParcel(Parcel p, int flags) {
        int k = c_2.a(p);
        c_2.i(p, 1, this.name, false);
        c_2.i(p, 2, this.value, false);
        c_2.b(p, k);
    }
}
