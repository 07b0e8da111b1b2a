// Stand-in for DataStore's Closeable (the read scope a store closes).
package androidx.datastore.core;

public interface Closeable {
    void close();
}
