// Stand-in for the shared_preferences plugin's legacy API: the app's FlutterSharedPreferences file,
// the writes that SharedPrefsHandler hands on to it, and the setUp that opens one message channel
// per operation.
package flutter.prefs;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import app.channel.ChannelInfo;
import app.support.DetectRequest;

import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;

public final class PrefsApi {
    /** The channel of SharedPrefsHandler operation i is "shared_preferences/" + OPERATIONS[i]. */
    public static final String[] OPERATIONS = {"remove", "setBool", "setString", "setInt", "setDouble",
            "setEncodedStringList", "setStringList", "setList", "setListCompat"};
    // The type tags that SharedPrefsHandler puts in front of stored lists and doubles.
    private static final String LIST_PREFIX = "VGhpcyBpcyB0aGUgcHJlZml4IGZvciBhIGxpc3Qu";
    private static final String DOUBLE_PREFIX = "VGhpcyBpcyB0aGUgcHJlZml4IGZvciBEb3VibGUu";

    public final SharedPreferences preferences;
    public final ListEncoder listEncoder = new ListEncoder();

    public PrefsApi(Context context) {
        preferences = context.getSharedPreferences("FlutterSharedPreferences", Context.MODE_PRIVATE);
    }

    /** Opens the operations' channels on messenger, answered by api (none when null). */
    public static void setUp(ChannelInfo messenger, PrefsApi api) {
        for (int i = 0; i < OPERATIONS.length; i++) {
            new DetectRequest(messenger, "shared_preferences/" + OPERATIONS[i], ProtocolCodec.INSTANCE)
                    .setMessageHandler(api == null ? null : new SharedPrefsHandler(api, i));
        }
    }

    /** A string that starts with a type tag would be read back as a list or a double: it is refused. */
    public Object setStringValue(String key, String value) {
        // Only the list and double tags are refused here; the plugin also refuses its BigInteger
        // tag and throws a RuntimeException for all three.
        if (value.startsWith(LIST_PREFIX) || value.startsWith(DOUBLE_PREFIX)) {
            throw new IllegalArgumentException("The string starts with a reserved type tag and cannot be stored");
        }
        return preferences.edit().putString(key, value).commit();
    }

    /** Stores the list encoded by listEncoder behind the list tag. */
    public Object setList(String key, List values) {
        return preferences.edit().putString(key, LIST_PREFIX + listEncoder.encode(values)).commit();
    }

    /** Stores the list as a string set, Android's own form for lists; each string is kept once. */
    public Object setListCompat(String key, List values) {
        return preferences.edit().putStringSet(key, new LinkedHashSet<String>(values)).commit();
    }

    /** Pigeon's wrapError: the error as [class name, text, stack trace]. */
    public static List<Object> wrapError(Throwable error) {
        // The class name comes first and the text second here, the reverse of Pigeon's wrapError,
        // and a FlutterError's own code and details are not used.
        return Arrays.asList(error.getClass().getSimpleName(), error.toString(),
                "Cause: " + error.getCause() + ", Stacktrace: " + Log.getStackTraceString(error));
    }
}
