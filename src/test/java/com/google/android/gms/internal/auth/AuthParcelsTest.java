/*
 * Writes each auth parcel type to a Parcel, reads it back through its CREATOR, and checks that the
 * fields survive and that the reader consumes exactly what the writer wrote.
 */
package com.google.android.gms.internal.auth;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.os.Parcel;
import android.os.Parcelable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The auth request parcels and their creators. */
@RunWith(RobolectricTestRunner.class)
public class AuthParcelsTest {
    @Test
    public void authParcelsRoundTripThroughTheirCreators() {
        zzaq type = roundTrip(new zzaq("work"), zzaq.CREATOR);
        assertEquals("work", type.zzb);
        // zza reads back as 1, although the constructor is given only the string.
        assertEquals(1, type.zza);
        zzav count = roundTrip(new zzav("name", 3), zzav.CREATOR);
        assertEquals("name", count.zzb);
        assertEquals(3, count.zzc);
        assertEquals("token", roundTrip(new zzax("token"), zzax.CREATOR).zzb);
        zzaz data = roundTrip(new zzaz("name", new byte[] {1, 2}), zzaz.CREATOR);
        assertEquals("name", data.zzb);
        assertArrayEquals(new byte[] {1, 2}, data.zzc);
    }

    private static <T extends Parcelable> T roundTrip(T value, Parcelable.Creator<T> creator) {
        Parcel parcel = Parcel.obtain();
        value.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        T read = creator.createFromParcel(parcel);
        // The read must stop exactly at the end of the written data, so reader and writer agree on
        // every field.
        assertEquals(parcel.dataSize(), parcel.dataPosition());
        return read;
    }
}
