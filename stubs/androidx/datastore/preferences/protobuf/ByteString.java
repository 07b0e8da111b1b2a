// Stand-in for protobuf-lite's ByteString (DataStore's shaded copy).
package androidx.datastore.preferences.protobuf;

public final class ByteString {
    public final byte[] bytes;

    public ByteString(byte[] bytes) {
        this.bytes = bytes.clone();
    }
}
