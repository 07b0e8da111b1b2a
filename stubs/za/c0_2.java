// Stand-in for Play services location's priority check.
package za;

public final class c0_2 {
    private c0_2() {
    }

    /** Accepts the four location priorities: high accuracy, balanced, low power and passive. */
    public static void P0(int priority) {
        if (priority != 100 && priority != 102 && priority != 104 && priority != 105) {
            throw new IllegalArgumentException("priority " + priority + " must be a Priority.PRIORITY_* constant");
        }
    }
}
