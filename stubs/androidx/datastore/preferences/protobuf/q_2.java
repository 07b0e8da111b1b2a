// Stand-in for protobuf-lite's CodedOutputStream (DataStore's shaded copy, the shrinker's names): writes tagged
// fields in the protobuf wire format to a byte array; E is the writer that hands schemas back to it.
package androidx.datastore.preferences.protobuf;

import app.compat.CompatWrapper;

import java.io.ByteArrayOutputStream;

public final class q_2 {
    public final ByteArrayOutputStream out = new ByteArrayOutputStream();
    public CompatWrapper E;

    public byte[] toByteArray() {
        return out.toByteArray();
    }

    /** A field's tag: its number and wire type. */
    public void g1(int fieldNumber, int wireType) {
        writeVarint((fieldNumber << 3) | wireType);
    }

    /** int32 and enum: a varint, negative values sign-extended to 10 bytes. */
    public void W0(int fieldNumber, int value) {
        g1(fieldNumber, 0);
        writeVarint(value);
    }

    /** uint32: a varint of the unsigned value. */
    public void h1(int fieldNumber, int value) {
        g1(fieldNumber, 0);
        writeVarint(value & 0xFFFFFFFFL);
    }

    /** int64 and uint64: a varint. */
    public void j1(int fieldNumber, long value) {
        g1(fieldNumber, 0);
        writeVarint(value);
    }

    public void S0(int fieldNumber, boolean value) {
        g1(fieldNumber, 0);
        out.write(value ? 1 : 0);
    }

    /** fixed32: four bytes, little-endian. */
    public void a1(int fieldNumber, int value) {
        g1(fieldNumber, 5);
        writeLittleEndian(value, 4);
    }

    /** fixed64: eight bytes, little-endian. */
    public void Y0(int fieldNumber, long value) {
        g1(fieldNumber, 1);
        writeLittleEndian(value, 8);
    }

    public void U0(int fieldNumber, j_2 value) {
        g1(fieldNumber, 2);
        writeVarint(value.bytes.length);
        out.write(value.bytes, 0, value.bytes.length);
    }

    /** A nested message: its length, then the fields its schema writes. */
    public void c1(int fieldNumber, b_2 message, j1_2 schema) {
        q_2 nested = new q_2();
        schema.a(message, new CompatWrapper(nested));
        byte[] body = nested.toByteArray();
        g1(fieldNumber, 2);
        writeVarint(body.length);
        out.write(body, 0, body.length);
    }

    private void writeVarint(long value) {
        while ((value & ~0x7FL) != 0) {
            out.write((int) ((value & 0x7F) | 0x80));
            value >>>= 7;
        }
        out.write((int) value);
    }

    private void writeLittleEndian(long value, int bytes) {
        for (int i = 0; i < bytes; i++) {
            out.write((int) (value >>> (8 * i)) & 0xFF);
        }
    }
}
