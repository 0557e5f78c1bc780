package adsapi;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class SdkVersion extends AbstractSafeParcelable {
    public static final Parcelable.Creator<SdkVersion> CREATOR = new SdkVersionCreator();
    public boolean isDebug;
    public boolean isTest;
    public int majorVersion;
    public int minorVersion;
    public String version;

    public SdkVersion(int i, int i2, boolean z, boolean z5, boolean z10) {
        // The version string is "afma-sdk-a-v" plus major, minor and "0" when z is true, else "1":
        // (1, 2, true, ...) gives "afma-sdk-a-v1.2.0".
        this("afma-sdk-a-v" + i + "." + i2 + "." + (z ? "0" : "1"), i, i2, z, z10);
    }

    SdkVersion(String str, int i, int i2, boolean z, boolean z2) {
        this.version = str;
        this.majorVersion = i;
        this.minorVersion = i2;
        this.isTest = z;
        this.isDebug = z2;
    }

    public static SdkVersion createDefault() {
        // Gives "afma-sdk-a-v12451000.12451000.0" with isTest true and isDebug false.
        return new SdkVersion(12451000, 12451000, true, false, false);
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // Field ids 2 to 6 must stay as the reader expects; the header is closed with the length
        // once all fields are written.
        int a = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeString(parcel, 2, this.version, false);
        SafeParcelWriter.writeInt(parcel, 3, this.majorVersion);
        SafeParcelWriter.writeInt(parcel, 4, this.minorVersion);
        SafeParcelWriter.writeBoolean(parcel, 5, this.isTest);
        SafeParcelWriter.writeBoolean(parcel, 6, this.isDebug);
        SafeParcelWriter.finishObjectHeader(parcel, a);
    }
}
