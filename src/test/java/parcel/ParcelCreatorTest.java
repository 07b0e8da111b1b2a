package parcel;

import static org.junit.Assert.assertEquals;

import android.os.Parcel;

import com.google.android.gms.common.internal.y_2;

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
        Parcel parcel = Parcel.obtain();
        int header = y_2.u1(20293, parcel);
        y_2.j1(parcel, 2, 5);
        y_2.p1(parcel, 9, "unknown", false);
        y_2.p1(parcel, 3, "first", false);
        y_2.F1(header, parcel);
        parcel.setDataPosition(0);

        AccountInfo info = (AccountInfo) new ParcelCreator(1).createFromParcel(parcel);

        assertEquals("first", info.a);
        assertEquals(5, info.b);
        assertEquals(parcel.dataSize(), parcel.dataPosition());
    }
}
