/*
 * Overrides four record hooks of its superclass with fixed answers and declares no fields of its
 * own, so every result is the same whatever the arguments.
 */
package app.compat2;

import com.google.android.gms.common.internal.y_2;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * Record support for runtimes without records: no class is treated as a record,
 * and every record accessor lookup throws UnsupportedOperationException.
 */
public final class UnsupportedRecordSupport extends y_2 {
    public UnsupportedRecordSupport() {
        super(null);
    }

    @Override
    public final boolean isRecord(Class<?> recordType) {
        // The argument is ignored, so even a null class gets false rather than an exception.
        return false;
    }

    @Override
    public final Method getAccessor(Class<?> recordType, Field field) {
        // UnsupportedOperationException is unchecked, so no throws clause is needed, and all three
        // lookups use this same message.
        throw new UnsupportedOperationException(
                "Records are not supported on this JVM, this method should not be called");
    }

    @Override
    public final Constructor<?> getCanonicalRecordConstructor(Class<?> recordType) {
        throw new UnsupportedOperationException(
                "Records are not supported on this JVM, this method should not be called");
    }

    @Override
    public final String[] getRecordComponentNames(Class<?> recordType) {
        throw new UnsupportedOperationException(
                "Records are not supported on this JVM, this method should not be called");
    }
}
