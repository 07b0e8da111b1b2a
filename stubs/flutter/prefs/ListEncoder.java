// Stand-in for the shared_preferences plugin's list encoder (its SharedPreferencesListEncoder): a list
// of strings as one JSON array string.
package flutter.prefs;

import com.google.gson.Gson;

import java.util.List;

public final class ListEncoder {
    public String encode(List values) {
        return new Gson().toJson(values);
    }
}
