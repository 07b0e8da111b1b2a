/*
 * Round-trips each of the thirty kinds of TypedParcelCreator, 0 to 29: a sample is written to a
 * parcel and must come back equal through the creator, while the lambda tells the helper a
 * creator's kind. Kind 26 needs a ParcelStreamHolder built over a real parcel, so streamHolder
 * writes a one-entry bundle into one.
 */
package app.parcel;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import app.stream.ParcelStreamHolder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import parcel.ParcelSamples;

/**
 * The maps, measurement, sign-in and date-picker creator; kind 21 is ExtendedRecord's CREATOR,
 * so its measurement record round-trips here.
 */
@RunWith(RobolectricTestRunner.class)
public class TypedParcelCreatorTest {
    @Test
    public void everyKindDecodesWhatItWrote() throws Exception {
        for (int kind = 0; kind <= 29; kind++) {
            TypedParcelCreator creator = new TypedParcelCreator(kind);
            Parcelable sample = kind == 26 ? streamHolder() : ParcelSamples.of(creator);
            ParcelSamples.assertRoundTrip(creator, kind, sample, c -> ((TypedParcelCreator) c).kind);
        }
    }

    private static ParcelStreamHolder streamHolder() {
        Bundle bundle = new Bundle();
        bundle.putString("k", "v");
        Parcel source = Parcel.obtain();
        source.writeBundle(bundle);
        // Rewinding to position 0 lets the holder read the bundle from its start.
        source.setDataPosition(0);
        return new ParcelStreamHolder(source);
    }
}
