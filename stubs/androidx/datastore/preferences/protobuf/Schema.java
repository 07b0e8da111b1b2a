// Stand-in for protobuf-lite's Schema (DataStore's shaded copy): writes a message's fields through a writer.
package androidx.datastore.preferences.protobuf;

import app.compat.CompatWrapper;

public interface Schema {
    void writeTo(Object message, CompatWrapper writer);
}
