/*
 * Sends each shared_preferences operation as Dart would and checks both the decoded reply and what
 * lands in the app's SharedPreferences file. Each operation goes out as an argument list encoded
 * with ProtocolCodec, on the channel named for that operation. Success is answered as a
 * one-element list holding true. A rejected or failing operation is answered as a three-element
 * list whose first item is the exception's simple class name, and nothing is written.
 */
package flutter.prefs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.SharedPreferences;

import engine.DartMessenger;
import engine.EngineHost;

import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;

import messaging.BaseMessageCodec;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The shared_preferences operations, sent by Dart on the channels the engine's plugins open. */
@RunWith(RobolectricTestRunner.class)
public class SharedPrefsHandlerTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final DartMessenger dart = new EngineHost(app).dartExecutor.binaryMessenger;
    /**
     * The same file the handler writes to; mode 0 is private.
     */
    private final SharedPreferences prefs = app.getSharedPreferences("FlutterSharedPreferences", 0);

    /**
     * Arguments are wrapped in one list, so send("setBool", key, true) goes out as [key, true],
     * and the reply is decoded back into a list.
     */
    private List<?> send(String operation, Object... arguments) {
        BaseMessageCodec codec = ProtocolCodec.INSTANCE;
        return (List<?>) codec.decode(dart.sendToPlatform("shared_preferences/" + operation, codec.encode(Arrays.asList(arguments))));
    }

    @Test
    public void eachOperationLandsUnderItsKey() {
        List<Boolean> done = Collections.singletonList(true);
        assertEquals(done, send("setString", "flutter.url", "http://attendance.test/soap"));
        assertEquals(done, send("setBool", "flutter.tracking", true));
        // A millis value past the int range and the small value 45 both come back through getLong,
        // so setInt stores every number as a long.
        assertEquals(done, send("setInt", "flutter.startTimeMillis", 1700000000000L));
        assertEquals(done, send("setInt", "flutter.shiftMinutes", 45));
        assertEquals(done, send("setDouble", "flutter.radius", 1.5));
        assertEquals(done, send("setEncodedStringList", "flutter.encoded", "already encoded"));
        assertEquals(done, send("setStringList", "flutter.sites", Arrays.asList("a", "b")));
        assertEquals(done, send("setList", "flutter.shifts", Arrays.asList("day", "night")));
        assertEquals(done, send("setListCompat", "flutter.days", Arrays.asList("mon", "tue", "mon")));
        assertEquals("http://attendance.test/soap", prefs.getString("flutter.url", null));
        assertTrue(prefs.getBoolean("flutter.tracking", false));
        assertEquals(1700000000000L, prefs.getLong("flutter.startTimeMillis", 0));
        assertEquals(45L, prefs.getLong("flutter.shiftMinutes", 0));
        // Doubles and string lists are stored as strings with something ahead of the value, so
        // only the ending is checked.
        assertTrue(prefs.getString("flutter.radius", "").endsWith("1.5"));
        assertEquals("already encoded", prefs.getString("flutter.encoded", null));
        assertTrue(prefs.getString("flutter.sites", "").endsWith("[\"a\",\"b\"]"));
        assertTrue(prefs.getString("flutter.shifts", "").endsWith("[\"day\",\"night\"]"));
        // setListCompat stores a string set, so the repeated "mon" collapses and three items
        // become two entries.
        assertEquals(new LinkedHashSet<>(Arrays.asList("mon", "tue")), prefs.getStringSet("flutter.days", null));
        assertEquals(done, send("remove", "flutter.url"));
        assertFalse(prefs.contains("flutter.url"));
    }

    @Test
    public void rejectedValuesComeBackAsTheWrappedError() {
        send("setStringList", "flutter.sites", Collections.singletonList("a"));
        // The stored list string, with whatever it carries ahead of the JSON, is fed back as a
        // plain string and must be refused.
        String tagged = prefs.getString("flutter.sites", "");
        List<?> error = send("setString", "flutter.name", tagged);
        assertEquals(3, error.size());
        assertEquals("IllegalArgumentException", error.get(0));
        assertFalse(prefs.contains("flutter.name"));
        // A missing flag fails inside the operation and is answered the same way.
        assertEquals("NullPointerException", send("setBool", "flutter.tracking", null).get(0));
    }
}
