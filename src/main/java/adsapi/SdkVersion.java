/*
 * Parcelable description of an ads SDK version: the public constructor derives the version string
 * from major, minor and the test flag, and writeToParcel emits the fields as a safe-parcel object
 * with field numbers 2 through 6.
 */
package adsapi;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class SdkVersion extends AbstractSafeParcelable {
    /**
     * Android looks up this static field to recreate instances from a parcel.
     */
    public static final Parcelable.Creator<SdkVersion> CREATOR = new SdkVersionCreator();
    public boolean isDebug;
    public boolean isTest;
    public int majorVersion;
    public int minorVersion;
    public String version;

    public SdkVersion(int majorVersion, int minorVersion, boolean isTest, boolean unused, boolean isDebug) {
        // The version string is "afma-sdk-a-v" plus major, minor and "0" when isTest is true, else
        // "1": (1, 2, true, ...) gives "afma-sdk-a-v1.2.0".
        this("afma-sdk-a-v" + majorVersion + "." + minorVersion + "." + (isTest ? "0" : "1"), majorVersion, minorVersion, isTest, isDebug);
    }

    SdkVersion(String version, int majorVersion, int minorVersion, boolean isTest, boolean isDebug) {
        this.version = version;
        this.majorVersion = majorVersion;
        this.minorVersion = minorVersion;
        this.isTest = isTest;
        this.isDebug = isDebug;
    }

    public static SdkVersion createDefault() {
        // Uses one number for both major and minor, with isTest true and isDebug false, so the
        // version string ends in "0".
        return new SdkVersion(12451000, 12451000, true, false, false);
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // beginObjectHeader reserves the header and returns its position, which finishObjectHeader
        // needs to write the final length, so every field write has to sit between the two calls.
        int headerStart = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeString(parcel, 2, this.version, false);
        SafeParcelWriter.writeInt(parcel, 3, this.majorVersion);
        SafeParcelWriter.writeInt(parcel, 4, this.minorVersion);
        SafeParcelWriter.writeBoolean(parcel, 5, this.isTest);
        SafeParcelWriter.writeBoolean(parcel, 6, this.isDebug);
        SafeParcelWriter.finishObjectHeader(parcel, headerStart);
    }
}
