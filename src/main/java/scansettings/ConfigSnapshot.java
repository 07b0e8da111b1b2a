package scansettings;

import android.os.Parcel;
import android.os.Parcelable;

import app.capture.ScreenStep;

import com.google.android.material.timepicker.ParcelCreator;

/**
 * A capture's configuration. It travels by position, booleans as strings, in the order the
 * creator (type 25) reads them; the creator skips a leading int and two booleans.
 */
public final class ConfigSnapshot implements Parcelable {
    public static final Parcelable.Creator<ConfigSnapshot> CREATOR = new ParcelCreator(25);
    public final boolean doStartScan;
    public final boolean scanEqualClass;
    public final Class startActivityClass;
    public final int signChannelId;
    public final boolean doLogSteps;
    public final Class doPostFb;
    public final boolean drawFaceFrame;
    public final String label;
    public final ScreenStep[] skipScanSteps;

    public ConfigSnapshot(ConfigBuilder builder) {
        this.doStartScan = builder.doStartScan;
        this.scanEqualClass = builder.scanEqualClass;
        this.startActivityClass = builder.startActivityClass;
        this.signChannelId = builder.signChannelId;
        this.doLogSteps = builder.doLogSteps;
        this.doPostFb = builder.doPostFb;
        this.drawFaceFrame = builder.drawFaceFrame;
        this.label = builder.label;
        this.skipScanSteps = builder.skipScanSteps;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(0);
        parcel.writeString(String.valueOf(false));
        parcel.writeString(String.valueOf(false));
        parcel.writeString(String.valueOf(doStartScan));
        parcel.writeString(String.valueOf(scanEqualClass));
        parcel.writeSerializable(startActivityClass);
        parcel.writeInt(signChannelId);
        parcel.writeString(String.valueOf(doLogSteps));
        parcel.writeSerializable(doPostFb);
        parcel.writeString(String.valueOf(drawFaceFrame));
        parcel.writeString(label);
        int[] ordinals = new int[skipScanSteps.length];
        for (int i = 0; i < ordinals.length; i++) {
            ordinals[i] = skipScanSteps[i].ordinal();
        }
        // The count goes first, then the array, which carries its own length as well.
        parcel.writeInt(ordinals.length);
        parcel.writeIntArray(ordinals);
    }
}
