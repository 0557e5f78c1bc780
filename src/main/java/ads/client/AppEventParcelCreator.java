/*
 * Rebuilds an AppEvent from a SafeParcelable, reading tagged fields until the end the object
 * header records, then building the event from a name and a value.
 */
package ads.client;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/**
 * Reads AppEvent fields 1 (name) and 2 (value) in any order; other ids are skipped.
 */
public final class AppEventParcelCreator implements Parcelable.Creator<AppEvent> {
    @Override
    public AppEvent createFromParcel(Parcel p) {
        // Reads the object header and returns the position where this object's data ends.
        int end = SafeParcelReader.validateObjectHeader(p);
        // A field absent from the parcel stays null, so an event written without a value comes
        // back with a null value.
        String name = null;
        String value = null;
        while (p.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(p);
            switch (SafeParcelReader.getFieldId(header)) {
                case 1:
                    name = SafeParcelReader.createString(p, header);
                    break;
                case 2:
                    value = SafeParcelReader.createString(p, header);
                    break;
                default:
                    // An unknown id is jumped over by its recorded size, so extra fields do not
                    // break the read.
                    SafeParcelReader.skipUnknownField(p, header);
                    break;
            }
        }
        // Throws if reading went past the end the header gave.
        SafeParcelReader.ensureAtEnd(p, end);
        return new AppEvent(name, value);
    }

    @Override
    public AppEvent[] newArray(int size) {
        return new AppEvent[size];
    }
}
