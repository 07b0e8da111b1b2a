// Stand-in for androidx.fragment's FragmentStrictMode (its default policy, read only to initialise it).
package strictmode;

public final class StrictModeViolations {
    public static final Object defaultPolicy = new Object();

    private StrictModeViolations() {
    }
}
