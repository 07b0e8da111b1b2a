// Stand-in for Play services' SafeParcelReader: reads the tagged "safe parcel" format that y_2 writes. The shrinker
// merged androidx.core's TypefaceCompatUtil into it (temp font files).
package app.safeparcel;

import android.content.Context;
import android.content.res.Resources;
import android.os.BadParcelableException;
import android.os.Process;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

/**
 * An object is a header whose low 16 bits are 0x4F45 followed by its size, then fields. Each field
 * is a header int: the low 16 bits give the field id, the high 16 bits the size, and 0xFFFF there
 * means the size follows as its own int. The callers know this one reader under several names.
 */
public final class ParcelReader {
    private static final int OBJECT_HEADER = 20293;

    private ParcelReader() {
    }

    /** Reads the object header and returns the position where the object ends. */
    public static int validateObjectHeader(Parcel parcel) {
        int header = parcel.readInt();
        int size = readSize(header, parcel);
        int start = parcel.dataPosition();
        if ((char) header != OBJECT_HEADER) {
            // Throws BadParcelableException where Play services throws its own
            // SafeParcelReader.ParseException, so a caller catching that type would not catch
            // this; the other size checks here do the same.
            throw new BadParcelableException("Expected object header, got 0x" + Integer.toHexString(header));
        }
        int end = start + size;
        if (end < start || end > parcel.dataSize()) {
            throw new BadParcelableException("Size read is invalid start=" + start + " end=" + end);
        }
        return end;
    }

    public static int readObjectHeader(Parcel parcel) {
        return validateObjectHeader(parcel);
    }

    public static int readHeader(Parcel parcel) {
        return validateObjectHeader(parcel);
    }

    public static int readObjectEnd(Parcel parcel) {
        return validateObjectHeader(parcel);
    }

    /** Fails unless the fields read ended exactly where the object header said. */
    public static void ensureAtEnd(int end, Parcel parcel) {
        if (parcel.dataPosition() != end) {
            throw new BadParcelableException("Overread allowed size end=" + end);
        }
    }

    public static void finishHeader(int end, Parcel parcel) {
        ensureAtEnd(end, parcel);
    }

    public static void finishObject(int end, Parcel parcel) {
        ensureAtEnd(end, parcel);
    }

    public static int readSize(int header, Parcel parcel) {
        return (header & 0xFFFF0000) != 0xFFFF0000 ? header >>> 16 : parcel.readInt();
    }

    public static void skipField(int header, Parcel parcel) {
        int size = readSize(header, parcel);
        parcel.setDataPosition(parcel.dataPosition() + size);
    }

    public static void skipUnknownField(int header, Parcel parcel) {
        skipField(header, parcel);
    }

    public static void checkFixedSize(Parcel parcel, int header, int expected) {
        int size = readSize(header, parcel);
        if (size != expected) {
            throw new BadParcelableException("Expected size " + expected + " got " + size);
        }
    }

    /** Reads the size of a boxed value: 0 means null, otherwise it must be expected. */
    private static boolean present(Parcel parcel, int header, int expected) {
        int size = readSize(header, parcel);
        if (size == 0) {
            return false;
        }
        if (size != expected) {
            throw new BadParcelableException("Expected size " + expected + " got " + size);
        }
        return true;
    }

    public static int readInt(int header, Parcel parcel) {
        checkFixedSize(parcel, header, 4);
        return parcel.readInt();
    }

    public static int readPrimitiveInt(int header, Parcel parcel) {
        return readInt(header, parcel);
    }

    public static int readIntField(int header, Parcel parcel) {
        return readInt(header, parcel);
    }

    public static int readIntValue(int header, Parcel parcel) {
        return readInt(header, parcel);
    }

    public static long readLong(int header, Parcel parcel) {
        checkFixedSize(parcel, header, 8);
        return parcel.readLong();
    }

    public static long readPrimitiveLong(int header, Parcel parcel) {
        return readLong(header, parcel);
    }

    public static float readFloat(int header, Parcel parcel) {
        checkFixedSize(parcel, header, 4);
        return parcel.readFloat();
    }

    public static double readDouble(int header, Parcel parcel) {
        checkFixedSize(parcel, header, 8);
        return parcel.readDouble();
    }

    public static byte readByte(int header, Parcel parcel) {
        checkFixedSize(parcel, header, 4);
        return (byte) parcel.readInt();
    }

    public static boolean readBoolean(int header, Parcel parcel) {
        checkFixedSize(parcel, header, 4);
        return parcel.readInt() != 0;
    }

    public static Integer readIntegerObject(int header, Parcel parcel) {
        return present(parcel, header, 4) ? parcel.readInt() : null;
    }

    public static Integer readIntObject(int header, Parcel parcel) {
        return readIntegerObject(header, parcel);
    }

    public static Integer readInteger(int header, Parcel parcel) {
        return readIntegerObject(header, parcel);
    }

    public static Long readLongObject(int header, Parcel parcel) {
        return present(parcel, header, 8) ? parcel.readLong() : null;
    }

    public static Float readFloatObject(int header, Parcel parcel) {
        return present(parcel, header, 4) ? parcel.readFloat() : null;
    }

    public static Double readDoubleObject(int header, Parcel parcel) {
        return present(parcel, header, 8) ? parcel.readDouble() : null;
    }

    public static Boolean readBooleanObject(int header, Parcel parcel) {
        return present(parcel, header, 4) ? parcel.readInt() != 0 : null;
    }

    /** Runs read over a variable-size field, or gives null when the field is empty. */
    private static <T> T readSized(int header, Parcel parcel, java.util.function.Function<Parcel, T> read) {
        int size = readSize(header, parcel);
        int start = parcel.dataPosition();
        if (size == 0) {
            return null;
        }
        T value = read.apply(parcel);
        parcel.setDataPosition(start + size);
        return value;
    }

    public static String readString(int header, Parcel parcel) {
        return readSized(header, parcel, Parcel::readString);
    }

    public static String readStringField(int header, Parcel parcel) {
        return readString(header, parcel);
    }

    public static byte[] readByteArray(int header, Parcel parcel) {
        return readSized(header, parcel, Parcel::createByteArray);
    }

    public static byte[] readBytes(int header, Parcel parcel) {
        return readByteArray(header, parcel);
    }

    public static int[] readIntArray(int header, Parcel parcel) {
        return readSized(header, parcel, Parcel::createIntArray);
    }

    public static String[] readStringArray(int header, Parcel parcel) {
        return readSized(header, parcel, Parcel::createStringArray);
    }

    public static ArrayList<String> readStringList(int header, Parcel parcel) {
        return readSized(header, parcel, Parcel::createStringArrayList);
    }

    public static IBinder readBinder(int header, Parcel parcel) {
        return readSized(header, parcel, Parcel::readStrongBinder);
    }

    public static Bundle readBundle(int header, Parcel parcel) {
        return readSized(header, parcel, Parcel::readBundle);
    }

    public static <T> T readParcelable(Parcel parcel, int header, Parcelable.Creator<T> creator) {
        return readSized(header, parcel, creator::createFromParcel);
    }

    public static <T> ArrayList<T> readTypedList(Parcel parcel, int header, Parcelable.Creator<T> creator) {
        return readSized(header, parcel, source -> source.createTypedArrayList(creator));
    }

    public static <T> ArrayList<T> readParcelableList(Parcel parcel, int header, Parcelable.Creator<T> creator) {
        return readTypedList(parcel, header, creator);
    }

    public static <T> T[] readTypedArray(Parcel parcel, int header, Parcelable.Creator<T> creator) {
        return readSized(header, parcel, source -> source.createTypedArray(creator));
    }
    /** A new empty file in the cache folder, named for this process and thread; null when none can be made. */
    public static File getTempFile(Context context) {
        File cacheDir = context.getCacheDir();
        if (cacheDir == null) {
            return null;
        }
        String prefix = ".font" + Process.myPid() + "-" + Process.myTid() + "-";
        for (int i = 0; i < 100; i++) {
            File file = new File(cacheDir, prefix + i);
            try {
                if (file.createNewFile()) {
                    return file;
                }
            } catch (IOException ignored) {
            }
        }
        return null;
    }

    public static boolean copyToFile(File file, InputStream input) {
        // Writes without lifting StrictMode's disk-write check, which
        // TypefaceCompatUtil.copyToFile allows for the copy and restores afterwards.
        try (FileOutputStream output = new FileOutputStream(file, false)) {
            byte[] buffer = new byte[1024];
            int read;
            while ((read = input.read(buffer)) != -1) {
                output.write(buffer, 0, read);
            }
            return true;
        } catch (IOException e) {
            android.util.Log.e("TypefaceCompatUtil", "Error copying resource contents to temp file: " + e.getMessage());
            return false;
        }
    }

    public static boolean copyResourceToFile(File file, Resources resources, int id) {
        InputStream input = null;
        try {
            input = resources.openRawResource(id);
            return copyToFile(file, input);
        } finally {
            closeQuietly(input);
        }
    }

    public static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException ignored) {
            }
        }
    }
}
