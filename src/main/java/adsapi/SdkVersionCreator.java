/*
 * Rebuilds an SdkVersion from a SafeParcelable: it reads tagged fields from the object header to
 * its recorded end, collects the version string, the two version numbers and the two flags, and
 * builds the SdkVersion from them.
 */
package adsapi;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/**
 * Reads SdkVersion fields 2 to 6 as SdkVersion.writeToParcel writes them; other ids are skipped.
 */
public final class SdkVersionCreator implements Parcelable.Creator<SdkVersion> {
    @Override
    public SdkVersion createFromParcel(Parcel p) {
        // Reads the object header and returns the position where this object's data ends.
        int end = SafeParcelReader.validateObjectHeader(p);
        // Fields absent from the parcel keep these defaults: a parcel with only fields 2 and 3
        // gives minorVersion 0 and both flags false.
        String version = null;
        int majorVersion = 0;
        int minorVersion = 0;
        boolean isTest = false;
        boolean isDebug = false;
        while (p.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(p);
            switch (SafeParcelReader.getFieldId(header)) {
                case 2:
                    version = SafeParcelReader.createString(p, header);
                    break;
                case 3:
                    majorVersion = SafeParcelReader.readInt(p, header);
                    break;
                case 4:
                    minorVersion = SafeParcelReader.readInt(p, header);
                    break;
                case 5:
                    isTest = SafeParcelReader.readBoolean(p, header);
                    break;
                case 6:
                    isDebug = SafeParcelReader.readBoolean(p, header);
                    break;
                default:
                    // Ids outside 2 to 6, field 1 among them, are jumped over by their recorded
                    // size.
                    SafeParcelReader.skipUnknownField(p, header);
                    break;
            }
        }
        // Throws if reading went past the end the header gave.
        SafeParcelReader.ensureAtEnd(p, end);
        return new SdkVersion(version, majorVersion, minorVersion, isTest, isDebug);
    }

    @Override
    public SdkVersion[] newArray(int size) {
        return new SdkVersion[size];
    }
}
