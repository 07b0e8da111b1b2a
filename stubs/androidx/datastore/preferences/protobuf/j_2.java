// Stand-in for protobuf-lite's ByteString (DataStore's shaded copy).
package androidx.datastore.preferences.protobuf;

public final class j_2 {
    public final byte[] bytes;

    public j_2(byte[] bytes) {
        this.bytes = bytes.clone();
    }
}
