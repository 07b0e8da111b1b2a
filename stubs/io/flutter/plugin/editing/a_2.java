// Stand-in for the shrinker's merged helpers (Kotlin's Intrinsics, Play services' Preconditions, Okio.buffer).
package io.flutter.plugin.editing;

import okio.BufferedSource;
import okio.Okio;
import okio.Source;

public final class a_2 {
    private a_2() {
    }

    /** Intrinsics.areEqual. */
    public static boolean d(Object first, Object second) {
        return first == null ? second == null : first.equals(second);
    }

    /** Intrinsics.checkNotNull. */
    public static void w(Object value) {
        if (value == null) {
            throw new NullPointerException();
        }
    }

    /** Preconditions.checkArgument with a formatted message. */
    public static void o(boolean expression, String message, Object... args) {
        if (!expression) {
            throw new IllegalArgumentException(String.format(message, args));
        }
    }

    /** Intrinsics.checkNotNullExpressionValue. */
    public static void A(Object value, String expression) {
        if (value == null) {
            throw new NullPointerException(expression + " must not be null");
        }
    }

    /** Okio.buffer. */
    public static BufferedSource h(Source source) {
        return Okio.buffer(source);
    }

    /** Preconditions.checkNotNull. */
    public static <T> T y(T reference) {
        if (reference == null) {
            throw new NullPointerException("null reference");
        }
        return reference;
    }

    /** Preconditions.checkNotEmpty. */
    public static String s(String value) {
        if (value == null || value.isEmpty()) {
            throw new IllegalArgumentException("Given String is empty or null");
        }
        return value;
    }
}
