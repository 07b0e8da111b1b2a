// Stand-in for the shared_preferences plugin's list encoder (shrunk into a DataStore protobuf name):
// a list of strings as one JSON array string.
package androidx.datastore.preferences.protobuf;

import com.google.gson.Gson;

import java.util.List;

public final class h_2 {
    public String f(List values) {
        return new Gson().toJson(values);
    }
}
