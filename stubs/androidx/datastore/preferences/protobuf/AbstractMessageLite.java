// Stand-in for protobuf-lite's AbstractMessageLite (DataStore's shaded copy): a message that a schema writes.
package androidx.datastore.preferences.protobuf;

public class AbstractMessageLite {
}
