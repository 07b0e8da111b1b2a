// Stand-in for the shrinker's merged static helpers (Kotlin's string concatenation, an outlined null check).
package android.support.v4.media;

public final class a_2 {
    private a_2() {
    }

    /** Intrinsics.stringPlus. */
    public static String t(String first, String second) {
        return first + second;
    }

    /** Outlined null check: throws NullPointerException for null. */
    public static void s(Object value) {
        if (value == null) {
            throw new NullPointerException();
        }
    }

    /** StringBuilder concatenation: appends both strings and returns the text. */
    public static String k(StringBuilder builder, String first, String second) {
        return builder.append(first).append(second).toString();
    }
}
