/*
 * Registers the three SQL adapter factories with Gson and checks that Date, Time and Timestamp
 * values go to JSON text and back. It also checks that null passes through both ways and how a bad
 * time is reported.
 */
package sql.adapters;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;

import java.sql.Date;
import java.sql.Time;
import java.sql.Timestamp;
import java.util.Locale;

import org.junit.Test;

public class SqlTypeAdaptersTest {
    @Test
    public void sqlValuesConvertToAndFromTheirPatterns() {
        Locale saved = Locale.getDefault();
        // The patterns depend on the locale, as the month name in "Mar 4, 2021" and the PM marker
        // show, so the default is fixed to US and restored in finally for later tests.
        Locale.setDefault(Locale.US);
        try {
            assertTrue(SqlTypeAdapters.sqlAvailable);
            Gson gson = new GsonBuilder()
                    .registerTypeAdapterFactory(SqlTypeAdapters.dateAdapter)
                    .registerTypeAdapterFactory(SqlTypeAdapters.timeAdapter)
                    .registerTypeAdapterFactory(SqlTypeAdapters.timestampAdapter)
                    .create();

            Date date = gson.fromJson("\"Mar 4, 2021\"", Date.class);
            assertEquals("2021-03-04", date.toString());
            assertEquals("\"Mar 4, 2021\"", gson.toJson(date));

            Time time = gson.fromJson("\"01:02:03 PM\"", Time.class);
            assertEquals("13:02:03", time.toString());
            assertEquals("\"01:02:03 PM\"", gson.toJson(time));

            Timestamp stamp = Timestamp.valueOf("2021-03-04 13:02:03");
            // Timestamp is checked by round trip only; its text form is not pinned.
            assertEquals(stamp, gson.fromJson(gson.toJson(stamp), Timestamp.class));

            assertNull(gson.fromJson("null", Date.class));
            assertNull(gson.fromJson("null", Timestamp.class));
            assertEquals("null", gson.getAdapter(Time.class).toJson(null));
            assertEquals("null", gson.getAdapter(Timestamp.class).toJson(null));

            try {
                gson.fromJson("\"13:99\"", Time.class);
                fail();
            } catch (JsonParseException e) {
                // The message names the input, the SQL type and the JSON path, $ for a top-level
                // value.
                assertEquals("Failed parsing '13:99' as SQL Time; at path $", e.getMessage());
            }
        } finally {
            Locale.setDefault(saved);
        }
    }
}
