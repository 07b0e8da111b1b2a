// Stand-in for the creators of Play services parcels whose fields no caller here reads: reads one object, skipping its fields.
package safeparcel;

import android.os.Parcel;
import android.os.Parcelable;

import app.safeparcel.ParcelReader;

import java.util.function.IntFunction;
import java.util.function.Supplier;

public final class FieldlessCreator<T> implements Parcelable.Creator<T> {
    private final Supplier<T> factory;
    private final IntFunction<T[]> arrays;

    public FieldlessCreator(Supplier<T> factory, IntFunction<T[]> arrays) {
        this.factory = factory;
        this.arrays = arrays;
    }

    @Override
    public T createFromParcel(Parcel parcel) {
        int end = ParcelReader.validateObjectHeader(parcel);
        while (parcel.dataPosition() < end) {
            ParcelReader.skipField(parcel.readInt(), parcel);
        }
        ParcelReader.ensureAtEnd(end, parcel);
        return factory.get();
    }

    @Override
    public T[] newArray(int size) {
        return arrays.apply(size);
    }
}
