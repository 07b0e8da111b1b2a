// Stand-in for protobuf-lite's Schema (DataStore's shaded copy): writes a message's fields through a writer.
package androidx.datastore.preferences.protobuf;

import app.compat.CompatWrapper;

public interface j1_2 {
    void a(Object message, CompatWrapper writer);
}
