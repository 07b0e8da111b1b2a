// Stand-in for DataStore's OkioSerializer: reads a value from a buffered source.
package androidx.datastore.core.okio;

import java.io.IOException;

import okio.BufferedSource;

public interface OkioSerializer {
    Object readFrom(BufferedSource source) throws IOException;
}
