// Stand-in for DataStore's okio serializer: reads a value from a buffered source.
package y5;

import java.io.IOException;

import datastore.c_2;
import okio.BufferedSource;

public interface f_2 extends c_2 {
    Object k(BufferedSource source) throws IOException;
}
