/*
 * Checks that UnsupportedRecordSupport answers false to isRecord even for a real record type. It
 * also checks that every method that would read record component names, the canonical constructor
 * or an accessor throws UnsupportedOperationException.
 */
package app.compat2;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;

import org.junit.Test;

public class UnsupportedRecordSupportTest {
    record Point(int x, int y) {
    }

    @Test
    public void answersThatRecordsAreNotSupported() {
        UnsupportedRecordSupport support = new UnsupportedRecordSupport();
        assertFalse(support.isRecord(Point.class));
        assertThrows(UnsupportedOperationException.class, () -> support.getRecordComponentNames(Point.class));
        assertThrows(UnsupportedOperationException.class, () -> support.getCanonicalRecordConstructor(Point.class));
        // The field lookup runs inside the lambda, so a failure to find x would be a different
        // exception and would fail the assertion.
        assertThrows(UnsupportedOperationException.class, () -> support.getAccessor(Point.class, Point.class.getDeclaredField("x")));
    }
}
