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
        assertFalse(support.l0(Point.class));
        assertThrows(UnsupportedOperationException.class, () -> support.Z(Point.class));
        assertThrows(UnsupportedOperationException.class, () -> support.U(Point.class));
        assertThrows(UnsupportedOperationException.class, () -> support.T(Point.class, Point.class.getDeclaredField("x")));
    }
}
