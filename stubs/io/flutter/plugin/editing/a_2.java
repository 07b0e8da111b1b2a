// Stand-in for the shrinker's merged helpers (Kotlin's Intrinsics, Play services' Preconditions, Okio.buffer,
// Pigeon's wrapError, kotlinx's Channel factory, a plugin's application Context).
package io.flutter.plugin.editing;

import android.content.Context;
import android.util.Log;

import java.util.Arrays;
import java.util.List;

import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.channels.Channel;
import kotlinx.coroutines.channels.ChannelKt;

import okio.BufferedSource;
import okio.Okio;
import okio.Source;

public final class a_2 {
    private a_2() {
    }

    /** The application Context, kept for the plugins that read it statically. */
    public static Context a;

    /** kotlinx's Channel(capacity); the defaults mask's bits 2 and 4 leave the overflow and undelivered handler at theirs. */
    public static Channel<Object> a(int capacity, BufferOverflow onBufferOverflow, int defaults) {
        return ChannelKt.Channel(capacity, (defaults & 2) != 0 ? BufferOverflow.SUSPEND : onBufferOverflow, null);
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

    /** Intrinsics.checkNotNullParameter. */
    public static void B(Object value, String parameter) {
        if (value == null) {
            throw new NullPointerException("Parameter specified as non-null is null: " + parameter);
        }
    }

    /** Pigeon's wrapError: the error as [class name, text, stack trace]. */
    public static List<Object> Q0(Throwable error) {
        return Arrays.asList(error.getClass().getSimpleName(), error.toString(),
                "Cause: " + error.getCause() + ", Stacktrace: " + Log.getStackTraceString(error));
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

    /** Preconditions.checkNotEmpty: the text, or IllegalArgumentException(message) when it is null or empty. */
    public static String t(String message, String value) {
        if (value == null || value.isEmpty()) {
            throw new IllegalArgumentException(message);
        }
        return value;
    }
}
