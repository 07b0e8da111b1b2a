package scansettings;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.material.timepicker.ParcelCreator;

/**
 * A face scan's settings. They travel by position, booleans as strings, in the order the creator
 * (type 24) reads them.
 */
public final class Settings implements Parcelable {
    public static final Parcelable.Creator<Settings> CREATOR = new ParcelCreator(24);
    public final int scanEqualClass;
    public final boolean showFaceFrame;
    public final boolean doContinue;
    public final boolean drawFaceCircle;
    public final boolean keepFaceTracking;
    public final Class scanFrameStartClass;
    public final float faceCircleScaleX;
    public final float faceCircleScaleY;

    public Settings(SettingsBuilder builder) {
        this.scanEqualClass = builder.scanEqualClass;
        this.showFaceFrame = builder.showFaceFrame;
        this.doContinue = builder.doContinue;
        this.drawFaceCircle = builder.drawFaceCircle;
        this.keepFaceTracking = builder.keepFaceTracking;
        this.scanFrameStartClass = builder.scanFrameStartClass;
        this.faceCircleScaleX = builder.faceCircleScaleX;
        this.faceCircleScaleY = builder.faceCircleScaleY;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(scanEqualClass);
        parcel.writeString(String.valueOf(showFaceFrame));
        parcel.writeString(String.valueOf(doContinue));
        parcel.writeString(String.valueOf(drawFaceCircle));
        parcel.writeString(String.valueOf(keepFaceTracking));
        parcel.writeSerializable(scanFrameStartClass);
        parcel.writeFloat(faceCircleScaleX);
        parcel.writeFloat(faceCircleScaleY);
    }
}
