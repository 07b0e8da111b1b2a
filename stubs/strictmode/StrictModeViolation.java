// Stand-in for androidx.fragment's strictmode Violation.
package strictmode;

public class StrictModeViolation extends RuntimeException {
}
