/*
 * Builds the face capture configuration from a SettingsBuilder and writes it to a Parcel in the
 * fixed order the creator reads. Unset timeouts are held as null and written as 0, which the
 * creator again reads as not set, so a round trip keeps them unset.
 */
package scansettings;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.material.timepicker.ParcelCreator;

import config.FaceCaptureConfiguration;

/**
 * The face capture's configuration (FaceCaptureActivity). It travels by position, booleans as
 * strings, in the order the creator (type 24) reads them into a SettingsBuilder: cameraId,
 * showCopyright, showTorchButton, showCloseButton, isSwapButtonVisible, uiFragmentClass, then the
 * hold-still and normal timeouts in seconds, where 0 or less means not set.
 */
public final class Settings extends FaceCaptureConfiguration {
    public static final Parcelable.Creator<Settings> CREATOR = new ParcelCreator(24);
    public boolean isSwapButtonVisible;
    public Float holdStillTimeout;
    public Float normalTimeout;

    public Settings(SettingsBuilder builder) {
        // The builder's names differ: scanEqualClass is the camera id, showFaceFrame is
        // showCopyright, doContinue is showTorchButton, drawFaceCircle is showCloseButton,
        // keepFaceTracking is isSwapButtonVisible, and the two faceCircleScale values are the
        // timeouts.
        this.cameraId = builder.scanEqualClass;
        this.showCopyright = builder.showFaceFrame;
        this.showTorchButton = builder.doContinue;
        this.showCloseButton = builder.drawFaceCircle;
        this.isSwapButtonVisible = builder.keepFaceTracking;
        this.uiFragmentClass = builder.scanFrameStartClass;
        // A faceCircleScaleX of 5 gives a 5-second hold-still timeout, while 0 or -1 gives null.
        this.holdStillTimeout = builder.faceCircleScaleX > 0 ? builder.faceCircleScaleX : null;
        this.normalTimeout = builder.faceCircleScaleY > 0 ? builder.faceCircleScaleY : null;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(cameraId);
        parcel.writeString(String.valueOf(showCopyright));
        parcel.writeString(String.valueOf(showTorchButton));
        parcel.writeString(String.valueOf(showCloseButton));
        parcel.writeString(String.valueOf(isSwapButtonVisible));
        parcel.writeSerializable(uiFragmentClass);
        // A null timeout is written as 0, never skipped, because the reader always expects a float
        // in this slot.
        parcel.writeFloat(holdStillTimeout == null ? 0f : holdStillTimeout);
        parcel.writeFloat(normalTimeout == null ? 0f : normalTimeout);
    }
}
