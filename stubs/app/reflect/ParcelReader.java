// Stand-in for Gson's $Gson$Types (GsonTypes) under its shrunk name, handing on to the real one.
package app.reflect;

import java.lang.reflect.Type;

import com.google.gson.internal.GsonTypes;

public final class ParcelReader {
    private ParcelReader() {
    }

    public static Type canonicalize(Type type) {
        return GsonTypes.canonicalize(type);
    }

    public static Class<?> getRawType(Type type) {
        return GsonTypes.getRawType(type);
    }

    public static boolean typesEqual(Type a, Type b) {
        return GsonTypes.equals(a, b);
    }

    public static String typeToString(Type type) {
        return GsonTypes.typeToString(type);
    }
}
