// Stand-in for androidx.core's WindowInsetsCompat: hands on to the platform's WindowInsets.
package viewsupport;

/**
 * Wraps platform insets; equality and hash code follow the wrapped object.
 */
public final class WindowInsets {
    public final InsetsImpl impl;

    public WindowInsets(android.view.WindowInsets insets) {
        impl = new InsetsImpl(insets);
    }

    public int getTopInset() {
        return impl.insets.getSystemWindowInsetTop();
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof WindowInsets && impl.insets.equals(((WindowInsets) other).impl.insets);
    }

    @Override
    public int hashCode() {
        return impl.insets.hashCode();
    }
}
