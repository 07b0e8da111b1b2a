/*
 * Round-trips a sample of each of the 30 types ParcelCreator builds, indexes 0 to 29, and checks
 * that the safe-parcel reader skips a field id it does not know.
 */
package parcel;

import static org.junit.Assert.assertEquals;

import android.os.Parcel;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The FIDO U2F, location and maps creator, and the safe-parcel reader all the creators share. */
@RunWith(RobolectricTestRunner.class)
public class ParcelCreatorTest {
    @Test
    public void everyTypeDecodesWhatItWrote() throws Exception {
        for (int index = 0; index <= 29; index++) {
            ParcelCreator creator = new ParcelCreator(index);
            ParcelSamples.assertRoundTrip(creator, index, ParcelSamples.of(creator), c -> ((ParcelCreator) c).type);
        }
    }

    @Test
    public void anUnknownFieldIsSkipped() {
        // Fields are written out of id order, with an unknown id 9 between them, so the reader
        // must go by id and step over 9 by its length.
        Parcel parcel = Parcel.obtain();
        int header = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeInt(parcel, 2, 5);
        SafeParcelWriter.writeString(parcel, 9, "unknown", false);
        SafeParcelWriter.writeString(parcel, 3, "first", false);
        SafeParcelWriter.finishObjectHeader(parcel, header);
        parcel.setDataPosition(0);

        AccountInfo info = (AccountInfo) new ParcelCreator(1).createFromParcel(parcel);

        assertEquals("first", info.a);
        assertEquals(5, info.b);
        // The reader stopped exactly at the end of the object.
        assertEquals(parcel.dataSize(), parcel.dataPosition());
    }
}
