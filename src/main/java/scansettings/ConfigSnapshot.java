/*
 * Builds the liveness configuration from a ConfigBuilder and writes it into a Parcel field by
 * field. The order of writeToParcel is the contract with the creator, so inserting or reordering a
 * write shifts every later read. Booleans go as strings, classes as Serializable, and steps as
 * enum ordinals.
 */
package scansettings;

import android.os.Parcel;
import android.os.Parcelable;

import app.capture.ScreenStep;

import com.google.android.material.timepicker.ParcelCreator;

import config.FaceCaptureConfiguration;

/**
 * The liveness check's configuration (LivenessCaptureActivity). It travels by position, booleans as
 * strings, in the order the creator (type 25) reads them into a ConfigBuilder; the creator skips the
 * leading cameraId, showCopyright and showTorchButton. Then: showCloseButton, locationEnabled,
 * uiFragmentClass (the camera screen's NotificationUiFragment), maxRetries (0 or less: no limit),
 * doLogSteps, customUiFragmentClass (the status screen's BaseUiFragment), drawFaceFrame, requestId
 * and the steps to skip.
 */
public final class ConfigSnapshot extends FaceCaptureConfiguration {
    public static final Parcelable.Creator<ConfigSnapshot> CREATOR = new ParcelCreator(25);
    public boolean locationEnabled;
    public int maxRetries;
    public boolean doLogSteps;
    public Class customUiFragmentClass;
    public boolean drawFaceFrame;
    public String requestId;
    public ScreenStep[] steps;

    public ConfigSnapshot(ConfigBuilder builder) {
        // The builder's names differ from these fields: doStartScan feeds showCloseButton,
        // scanEqualClass feeds locationEnabled, signChannelId feeds maxRetries, and label feeds
        // requestId.
        this.showCloseButton = builder.doStartScan;
        this.locationEnabled = builder.scanEqualClass;
        this.uiFragmentClass = builder.startActivityClass;
        this.maxRetries = builder.signChannelId;
        this.doLogSteps = builder.doLogSteps;
        this.customUiFragmentClass = builder.doPostFb;
        this.drawFaceFrame = builder.drawFaceFrame;
        this.requestId = builder.label;
        // steps is never null after construction, so writeToParcel can read its length directly.
        this.steps = builder.skipScanSteps == null ? new ScreenStep[0] : builder.skipScanSteps;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // These inherited values are still written so that every later position lines up with what
        // the creator reads.
        parcel.writeInt(cameraId);
        parcel.writeString(String.valueOf(showCopyright));
        parcel.writeString(String.valueOf(showTorchButton));
        parcel.writeString(String.valueOf(showCloseButton));
        parcel.writeString(String.valueOf(locationEnabled));
        parcel.writeSerializable(uiFragmentClass);
        parcel.writeInt(maxRetries);
        parcel.writeString(String.valueOf(doLogSteps));
        parcel.writeSerializable(customUiFragmentClass);
        parcel.writeString(String.valueOf(drawFaceFrame));
        parcel.writeString(requestId);
        // Ordinals depend on ScreenStep's declaration order, so reordering that enum changes what
        // a written parcel means when it is read back.
        int[] ordinals = new int[steps.length];
        for (int i = 0; i < ordinals.length; i++) {
            ordinals[i] = steps[i].ordinal();
        }
        // The count goes first, then the array, which carries its own length as well.
        parcel.writeInt(ordinals.length);
        parcel.writeIntArray(ordinals);
    }
}
