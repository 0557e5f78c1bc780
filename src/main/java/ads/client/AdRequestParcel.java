/*
 * Parcels an ad request as a SafeParcelable: fifteen final fields, written as tagged fields 2 to
 * 16, with AdRequestParcelCreator as the reader. No field 1 is written, so a reader gets nothing
 * under that id.
 */
package ads.client;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/**
 * An ad request written as tagged fields 2 to 16; the ids must stay in step with
 * AdRequestParcelCreator.
 */
public final class AdRequestParcel extends AbstractSafeParcelable {
    /**
     * Parcel finds the reader through this static field, so the name CREATOR and its static final
     * form must stay.
     */
    public static final Parcelable.Creator<AdRequestParcel> CREATOR = new AdRequestParcelCreator();
    public final String adUnitId;
    public final int size;
    public final int age;
    public final boolean isTestDevice;
    public final int networkType;
    public final int networkConnectionType;
    /**
     * Elements are of this same type, so each is written as a nested object with its own header
     * and fields.
     */
    public final AdRequestParcel[] testDeviceIds;
    public final boolean contentUrl;
    public final boolean insets;
    public final boolean addDeviceInfo;
    public final boolean addSubInfo;
    public final boolean addSourceId;
    public final boolean addAdType;
    public final boolean collectFeedbackEnabled;
    public final boolean collectDebugInfo;

    /**
     * Stores every argument as given; the testDeviceIds array is kept by reference, not copied.
     */
    public AdRequestParcel(String adUnitId, int size, int age, boolean isTestDevice, int networkType, int networkConnectionType, AdRequestParcel[] testDeviceIds, boolean contentUrl, boolean insets, boolean addDeviceInfo, boolean addSubInfo, boolean addSourceId, boolean addAdType, boolean collectFeedbackEnabled, boolean collectDebugInfo) {
        this.adUnitId = adUnitId;
        this.size = size;
        this.age = age;
        this.isTestDevice = isTestDevice;
        this.networkType = networkType;
        this.networkConnectionType = networkConnectionType;
        this.testDeviceIds = testDeviceIds;
        this.contentUrl = contentUrl;
        this.insets = insets;
        this.addDeviceInfo = addDeviceInfo;
        this.addSubInfo = addSubInfo;
        this.addSourceId = addSourceId;
        this.addAdType = addAdType;
        this.collectFeedbackEnabled = collectFeedbackEnabled;
        this.collectDebugInfo = collectDebugInfo;
    }

    @Override
    public void writeToParcel(Parcel p, int flags) {
        // Opens the object header; its length is filled in by finishObjectHeader at the end, after
        // all fields are in.
        int headerStart = SafeParcelWriter.beginObjectHeader(p);
        // A null adUnitId is left out entirely, so the reader sees no field 2.
        SafeParcelWriter.writeString(p, 2, this.adUnitId, false);
        SafeParcelWriter.writeInt(p, 3, this.size);
        SafeParcelWriter.writeInt(p, 4, this.age);
        // Booleans are written as tagged int-sized fields, so each of ids 5 and 9 to 16 takes the
        // same space as an int.
        SafeParcelWriter.writeBoolean(p, 5, this.isTestDevice);
        SafeParcelWriter.writeInt(p, 6, this.networkType);
        SafeParcelWriter.writeInt(p, 7, this.networkConnectionType);
        // Each element goes through its own writeToParcel with the same flags; a null array is
        // left out rather than written as null.
        SafeParcelWriter.writeTypedArray(p, 8, this.testDeviceIds, flags, false);
        SafeParcelWriter.writeBoolean(p, 9, this.contentUrl);
        SafeParcelWriter.writeBoolean(p, 10, this.insets);
        SafeParcelWriter.writeBoolean(p, 11, this.addDeviceInfo);
        SafeParcelWriter.writeBoolean(p, 12, this.addSubInfo);
        SafeParcelWriter.writeBoolean(p, 13, this.addSourceId);
        SafeParcelWriter.writeBoolean(p, 14, this.addAdType);
        SafeParcelWriter.writeBoolean(p, 15, this.collectFeedbackEnabled);
        SafeParcelWriter.writeBoolean(p, 16, this.collectDebugInfo);
        // Must follow the last field, or the length in the header would not cover all of them.
        SafeParcelWriter.finishObjectHeader(p, headerStart);
    }
}
