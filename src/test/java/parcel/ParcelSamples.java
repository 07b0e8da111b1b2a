/*
 * make builds a value for any type by reflection. It hands out values from one counter, so no two
 * are equal, and fills a parcel type through its largest constructor. assertRoundTrip writes that
 * sample, reads it back with the creator and compares. of starts a new ParcelSamples per sample,
 * so each sample's counter begins at 1.
 */
package parcel;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.content.Intent;
import android.location.Location;
import android.net.Uri;
import android.os.Bundle;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.WorkSource;

import com.google.android.material.datepicker.CalendarConstraints.DateValidator;
import com.google.android.material.datepicker.DateValidatorPointForward;

import java.lang.reflect.Array;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.function.ToIntFunction;

/**
 * Builds a sample of each parcel type with distinct values (nested parcels two levels deep) and
 * checks that a multi-type creator reads back what the type wrote.
 */
public final class ParcelSamples {
    /**
     * Advanced by every make call, even ones that return null, so each generated value differs
     * from the others.
     */
    private int next = 1;

    /**
     * Writes a sample of the type that index selects, reads it with the creator, and checks that
     * the object is of that type, that the whole parcel was read, that writing it again gives the
     * same bytes, and that the type's own CREATOR has the same index.
     */
    public static void assertRoundTrip(Parcelable.Creator<?> creator, int index, Parcelable sample, ToIntFunction<Object> indexOf) throws Exception {
        // newArray(1) reveals the type a creator builds for its index, through the array's
        // component type.
        Class<?> type = creator.newArray(1).getClass().getComponentType();
        Parcel written = Parcel.obtain();
        sample.writeToParcel(written, 0);
        // The bytes are taken before reading, as the reference the rewritten parcel must match.
        byte[] bytes = written.marshall();
        // Rewinds so the creator reads from the start.
        written.setDataPosition(0);
        Object read = creator.createFromParcel(written);
        assertSame("index " + index, type, read.getClass());
        assertEquals("index " + index, written.dataSize(), written.dataPosition());
        Parcel again = Parcel.obtain();
        ((Parcelable) read).writeToParcel(again, 0);
        assertArrayEquals("index " + index, bytes, again.marshall());
        // indexOf reads the index from the type's static CREATOR, which must match the index under
        // test.
        assertEquals("index " + index, index, indexOf.applyAsInt(type.getField("CREATOR").get(null)));
    }

    /** A sample of the type the creator builds for its index. */
    public static Parcelable of(Parcelable.Creator<?> creator) throws Exception {
        return (Parcelable) new ParcelSamples().make(creator.newArray(1).getClass().getComponentType(), null, 0);
    }

    private Object make(Class<?> type, Type generic, int depth) throws Exception {
        // Numbers derive from n: the third call gives int 3, long 3000, float 3.5 or double 3.25,
        // and booleans alternate, true only for even n.
        int n = next++;
        if (type == int.class || type == Integer.class) {
            return n;
        } else if (type == long.class || type == Long.class) {
            return n * 1000L;
        } else if (type == float.class || type == Float.class) {
            return n + 0.5f;
        } else if (type == double.class || type == Double.class) {
            return n + 0.25;
        } else if (type == boolean.class || type == Boolean.class) {
            return n % 2 == 0;
        } else if (type == byte.class) {
            return (byte) n;
        } else if (type == short.class) {
            return (short) n;
        } else if (type == String.class) {
            return "s" + n;
        } else if (type == byte[].class) {
            return new byte[] {(byte) n, 7};
        } else if (type == int[].class) {
            return new int[] {n, 7};
        } else if (type == float[].class) {
            return new float[] {n, 7.5f};
        } else if (type == String[].class) {
            return new String[] {"s" + n};
        } else if (type == Class.class) {
            return String.class;
        } else if (type == Uri.class) {
            return Uri.parse("content://sample/" + n);
        } else if (type == Intent.class) {
            return new Intent("sample" + n);
        } else if (type == WorkSource.class) {
            return new WorkSource();
        } else if (type == Location.class) {
            Location location = new Location("gps");
            location.setLatitude(n);
            return location;
        } else if (type == Bundle.class) {
            Bundle bundle = new Bundle();
            bundle.putString("k", "s" + n);
            return bundle;
        } else if (type == IInterface.class) {
            // IInterface has a single method, so a lambda whose asBinder returns null suffices.
            return (IInterface) () -> null;
        } else if (type == DateValidator.class) {
            return new DateValidatorPointForward(n);
        } else if (type.isEnum()) {
            Object[] constants = type.getEnumConstants();
            return constants[constants.length - 1];
        } else if (type.isArray()) {
            // Arrays and lists hold one element built one level deeper; a list's element type
            // comes from its generic parameter, or String when there is none.
            Object array = Array.newInstance(type.getComponentType(), 1);
            Array.set(array, 0, make(type.getComponentType(), null, depth + 1));
            return array;
        } else if (type == ArrayList.class || type == java.util.List.class) {
            ArrayList<Object> list = new ArrayList<>();
            Type element = generic instanceof ParameterizedType ? ((ParameterizedType) generic).getActualTypeArguments()[0] : String.class;
            list.add(make((Class<?>) element, null, depth + 1));
            return list;
        } else if (depth > 2 || type.isInterface()) {
            // This check follows the leaf cases, so primitives, strings and arrays are filled at
            // any depth. Nested parcel objects are built at depths 1 and 2 and are null at depth
            // 3, and an interface not handled above is also null.
            return null;
        }
        // The constructor with the most parameters is used, and a Parcel parameter is left null.
        Constructor<?> constructor = java.util.Arrays.stream(type.getDeclaredConstructors())
                .max(Comparator.comparingInt(Constructor::getParameterCount)).get();
        constructor.setAccessible(true);
        Class<?>[] types = constructor.getParameterTypes();
        Type[] generics = constructor.getGenericParameterTypes();
        Object[] args = new Object[types.length];
        for (int i = 0; i < types.length; i++) {
            args[i] = types[i] == Parcel.class ? null : make(types[i], generics[i], depth + 1);
        }
        // A Builder type whose constructor takes no arguments is filled instead through its public
        // non-static fields.
        if (types.length == 0 && type.getSimpleName().endsWith("Builder")) {
            Object builder = constructor.newInstance();
            for (Field field : type.getFields()) {
                if (!Modifier.isStatic(field.getModifiers())) {
                    field.set(builder, make(field.getType(), field.getGenericType(), depth + 1));
                }
            }
            return builder;
        }
        return constructor.newInstance(args);
    }
}
