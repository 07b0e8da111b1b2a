/*
 * Checks that a TypeToken captured from an anonymous subclass and one built from a reflected field
 * type agree on raw type, canonical string, equality and hash code, and that a different type
 * argument makes two tokens unequal.
 */
package app.reflect.typetoken;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import java.util.List;
import java.util.Map;

import org.junit.Test;

public class TypeTokenTest {
    @Test
    public void capturesCanonicalizesAndComparesByType() throws Exception {
        TypeToken<Map<String, List<Integer>>> captured = new TypeToken<Map<String, List<Integer>>>() {};
        assertEquals(Map.class, captured.rawType);
        assertEquals("java.util.Map<java.lang.String, java.util.List<java.lang.Integer>>", captured.toString());

        // getGenericType returns the field's full parameterized type, so this token matches the
        // captured one without any subclass.
        TypeToken<?> fromField = new TypeToken<>(Holder.class.getField("values").getGenericType());
        assertEquals(captured, fromField);
        assertEquals(captured.hashCode(), fromField.hashCode());
        assertNotEquals(captured, new TypeToken<Map<String, List<Long>>>() {});
    }

    public static class Holder {
        public Map<String, List<Integer>> values;
    }
}
