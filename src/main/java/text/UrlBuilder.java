/*
 * Static helpers that each return a new StringBuilder seeded with one or two strings. The builder
 * is left open, so callers can append more URL parts before calling toString.
 */
package text;

/** The shrinker's outlined string builders of the face service's URLs. */
public final class UrlBuilder {
    private UrlBuilder() {
    }

    public static StringBuilder concat(String first, String second) {
        return new StringBuilder().append(first).append(second);
    }

    public static StringBuilder builderOf(String text) {
        return new StringBuilder().append(text);
    }
}
