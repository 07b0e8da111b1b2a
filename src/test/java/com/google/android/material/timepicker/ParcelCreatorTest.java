/*
 * Checks that a ParcelCreator for every type id from 0 to 26 decodes the sample it wrote. Id 0
 * uses a ParcelHolder read from four ints, and the other ids get their samples from ParcelSamples.
 * assertRoundTrip also compares the creator's typeId with the loop id.
 */
package com.google.android.material.timepicker;

import android.os.Parcel;
import android.os.Parcelable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import parcel.ParcelSamples;

/** The time-picker, Firebase Auth and face capture configuration creator. */
@RunWith(RobolectricTestRunner.class)
public class ParcelCreatorTest {
    @Test
    public void everyTypeDecodesWhatItWrote() throws Exception {
        for (int typeId = 0; typeId <= 26; typeId++) {
            ParcelCreator creator = new ParcelCreator(typeId);
            Parcelable sample = typeId == 0 ? timeModel() : ParcelSamples.of(creator);
            ParcelSamples.assertRoundTrip(creator, typeId, sample, c -> ((ParcelCreator) c).typeId);
        }
    }

    private static ParcelHolder timeModel() {
        Parcel source = Parcel.obtain();
        for (int value : new int[] {13, 45, 1, 2}) {
            source.writeInt(value);
        }
        // Rewinds the parcel so ParcelHolder starts reading at the first int (13). Without this,
        // reading would begin after the data that was written.
        source.setDataPosition(0);
        return new ParcelHolder(source);
    }
}
