// Stand-in for WindowInsetsCompat.Impl: the platform insets it holds.
package viewsupport;

public final class InsetsImpl {
    public final android.view.WindowInsets insets;

    public InsetsImpl(android.view.WindowInsets insets) {
        this.insets = insets;
    }

    public boolean isConsumed() {
        return insets.isConsumed();
    }
}
