// Stand-in for the shrinker's merged class y_2 (ResourcesCompat.FontCallback, Gson's record helper, kotlinx Flow.first and its empty continuation array, Play services' SafeParcelWriter).
package com.google.android.gms.common.internal;

import android.graphics.Typeface;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.RecordComponent;
import java.util.List;
import java.util.NoSuchElementException;

import continuation.Continuation2;
import coroutines.PredicateCollector;
import coroutines.SuspendedCall;
import coroutines.c0_2;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlinx.coroutines.flow.Flow;
import qa.r_2;

public class y_2 {
    /** An empty array of continuations: a freed slot resumes nobody. */
    public static final Continuation2[] e = new Continuation2[0];

    private static final Object NO_MATCH = new Object();

    public y_2() {
    }

    public y_2(Object owner) {
    }

    /** FontCallback: the font could not be retrieved. */
    public void y0(int reason) {
    }

    /** FontCallback: the font was retrieved. */
    public void z0(Typeface typeface) {
    }

    /** Record helper: whether the class is a record. */
    public boolean l0(Class<?> recordType) {
        return recordType.isRecord();
    }

    /** Record helper: the accessor of a record component. */
    public Method T(Class<?> recordType, Field field) throws ReflectiveOperationException {
        return recordType.getMethod(field.getName());
    }

    /** Record helper: the canonical constructor. */
    public Constructor<?> U(Class<?> recordType) throws ReflectiveOperationException {
        RecordComponent[] components = recordType.getRecordComponents();
        Class<?>[] types = new Class<?>[components.length];
        for (int i = 0; i < types.length; i++) {
            types[i] = components[i].getType();
        }
        return recordType.getDeclaredConstructor(types);
    }

    /** Record helper: the component names in order. */
    public String[] Z(Class<?> recordType) {
        RecordComponent[] components = recordType.getRecordComponents();
        String[] names = new String[components.length];
        for (int i = 0; i < names.length; i++) {
            names[i] = components[i].getName();
        }
        return names;
    }

    /**
     * Flow.first(predicate): collects with a PredicateCollector until it stores a match and aborts the flow. Its
     * state (the collector, which holds the found value, and the label) is kept in its frame SuspendedCall, so that
     * when collection suspends, the frame's resumption comes back here and finishes from it.
     */
    @SuppressWarnings("unchecked")
    public static Object P(Object flow, Object predicate, Continuation<Object> completion) {
        SuspendedCall frame;
        if (completion instanceof SuspendedCall && (((SuspendedCall) completion).label & Integer.MIN_VALUE) != 0) {
            frame = (SuspendedCall) completion;
            frame.label -= Integer.MIN_VALUE;
        } else {
            frame = new SuspendedCall(completion instanceof Continuation2 ? (Continuation2) completion : new Continuation2() {
                @Override
                public CoroutineContext getContext() {
                    return completion.getContext();
                }

                @Override
                public void resumeWith(Object result) {
                    completion.resumeWith(result);
                }
            });
        }
        if (frame.label == 0) {
            r_2<Object> found = new r_2<>();
            found.a = NO_MATCH;
            frame.owner = new PredicateCollector((c0_2) predicate, found);
            frame.label = 1;
            try {
                frame.result = ((Flow<Object>) flow).collect(frame.owner, frame);
                if (frame.result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                    return frame.result;
                }
            } catch (Throwable failure) {
                frame.result = ResultKt.createFailure(failure);
            }
        }
        return firstFound(frame.owner, frame.owner.result, frame.result);
    }

    private static Object firstFound(PredicateCollector collector, r_2<Object> found, Object collectResult) {
        try {
            ResultKt.throwOnFailure(collectResult);
        } catch (db.a_2 abort) {
            if (abort.owner != collector) {
                throw abort;
            }
        }
        if (found.a == NO_MATCH) {
            throw new NoSuchElementException("Expected at least one element matching the predicate");
        }
        return found.a;
    }

    // SafeParcelWriter. Each field is a header int (field id in the low 16 bits, size in the high
    // 16 bits, or 0xFFFF and the size as the next int) followed by its data; an object is the same
    // with id 0x4F45. A null value writes no field, so the reader keeps its default.

    private static void header(Parcel parcel, int id, int size) {
        parcel.writeInt(size << 16 | id);
    }

    /** Opens a variable-size field and returns where its data starts. */
    private static int begin(Parcel parcel, int id) {
        parcel.writeInt(0xFFFF0000 | id);
        parcel.writeInt(0);
        return parcel.dataPosition();
    }

    /** Opens an object; the size is filled in by F1. */
    public static int u1(int id, Parcel parcel) {
        return begin(parcel, id);
    }

    /** Closes the field or object opened at start by writing its size. */
    public static void F1(int start, Parcel parcel) {
        int end = parcel.dataPosition();
        parcel.setDataPosition(start - 4);
        parcel.writeInt(end - start);
        parcel.setDataPosition(end);
    }

    public static void j1(Parcel parcel, int id, int value) {
        header(parcel, id, 4);
        parcel.writeInt(value);
    }

    public static void m1(Parcel parcel, int id, long value) {
        header(parcel, id, 8);
        parcel.writeLong(value);
    }

    public static void Z0(Parcel parcel, int id, boolean value) {
        j1(parcel, id, value ? 1 : 0);
    }

    public static void a1(Parcel parcel, int id, Boolean value) {
        if (value != null) {
            Z0(parcel, id, value);
        }
    }

    public static void p1(Parcel parcel, int id, String value, boolean writeNull) {
        if (value == null) {
            if (writeNull) {
                header(parcel, id, 0);
            }
            return;
        }
        int start = begin(parcel, id);
        parcel.writeString(value);
        F1(start, parcel);
    }

    public static void d1(Parcel parcel, int id, byte[] value, boolean writeNull) {
        if (value == null) {
            if (writeNull) {
                header(parcel, id, 0);
            }
            return;
        }
        int start = begin(parcel, id);
        parcel.writeByteArray(value);
        F1(start, parcel);
    }

    public static void r1(Parcel parcel, int id, List<String> value) {
        if (value != null) {
            int start = begin(parcel, id);
            parcel.writeStringList(value);
            F1(start, parcel);
        }
    }

    public static void writeByte(Parcel parcel, int id, byte value) {
        j1(parcel, id, value);
    }

    public static void writeFloat(Parcel parcel, int id, float value) {
        header(parcel, id, 4);
        parcel.writeFloat(value);
    }

    public static void writeDouble(Parcel parcel, int id, double value) {
        header(parcel, id, 8);
        parcel.writeDouble(value);
    }

    public static void writeIntegerObject(Parcel parcel, int id, Integer value) {
        if (value != null) {
            j1(parcel, id, value);
        }
    }

    public static void writeLongObject(Parcel parcel, int id, Long value) {
        if (value != null) {
            m1(parcel, id, value);
        }
    }

    public static void writeFloatObject(Parcel parcel, int id, Float value) {
        if (value != null) {
            writeFloat(parcel, id, value);
        }
    }

    public static void writeDoubleObject(Parcel parcel, int id, Double value) {
        if (value != null) {
            writeDouble(parcel, id, value);
        }
    }

    public static void writeIntArray(Parcel parcel, int id, int[] value) {
        if (value != null) {
            int start = begin(parcel, id);
            parcel.writeIntArray(value);
            F1(start, parcel);
        }
    }

    public static void writeFloatArray(Parcel parcel, int id, float[] value) {
        if (value != null) {
            int start = begin(parcel, id);
            parcel.writeFloatArray(value);
            F1(start, parcel);
        }
    }

    public static void writeStringArray(Parcel parcel, int id, String[] value) {
        if (value != null) {
            int start = begin(parcel, id);
            parcel.writeStringArray(value);
            F1(start, parcel);
        }
    }

    public static void writeBinder(Parcel parcel, int id, IBinder value) {
        if (value != null) {
            int start = begin(parcel, id);
            parcel.writeStrongBinder(value);
            F1(start, parcel);
        }
    }

    public static void writeBundle(Parcel parcel, int id, Bundle value) {
        if (value != null) {
            int start = begin(parcel, id);
            parcel.writeBundle(value);
            F1(start, parcel);
        }
    }

    /** A list read back in place with Parcel.readList. */
    public static void writeList(Parcel parcel, int id, List<?> value) {
        if (value != null) {
            int start = begin(parcel, id);
            parcel.writeList(value);
            F1(start, parcel);
        }
    }

    public static void writeParcelable(Parcel parcel, int id, Parcelable value, int flags) {
        if (value != null) {
            int start = begin(parcel, id);
            value.writeToParcel(parcel, flags);
            F1(start, parcel);
        }
    }

    public static <T extends Parcelable> void writeTypedList(Parcel parcel, int id, List<T> value) {
        if (value != null) {
            int start = begin(parcel, id);
            parcel.writeTypedList(value);
            F1(start, parcel);
        }
    }

    public static <T extends Parcelable> void writeTypedArray(Parcel parcel, int id, T[] value, int flags) {
        if (value != null) {
            int start = begin(parcel, id);
            parcel.writeTypedArray(value, flags);
            F1(start, parcel);
        }
    }

    /** datatransport Logging.getTag: the runtime's log tag for a component. */
    public static String c0(String tag) {
        return "TRuntime." + tag;
    }

    /** datatransport Logging.e. */
    public static void K(String tag, String message, Throwable error) {
        android.util.Log.e(c0(tag), message, error);
    }

    /** datatransport Logging.d with one argument, when debug logging is on for the tag. */
    public static void D(Object arg, String tag, String format) {
        if (android.util.Log.isLoggable(c0(tag), android.util.Log.DEBUG)) {
            android.util.Log.d(c0(tag), String.format(format, arg));
        }
    }

    /** flutter_image_compress's log, when its debug flag is on. */
    public static void p0(String message) {
        if (imagelog.DebugFlags.enabled) {
            android.util.Log.i("flutter_image_compress", message);
        }
    }
}
