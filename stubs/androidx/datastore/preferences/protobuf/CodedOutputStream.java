// Stand-in for protobuf-lite's CodedOutputStream (DataStore's shaded copy): writes tagged
// fields in the protobuf wire format to a byte array; wrapper is the writer that hands schemas back to it.
package androidx.datastore.preferences.protobuf;

import app.compat.CompatWrapper;

import java.io.ByteArrayOutputStream;

public final class CodedOutputStream {
    public final ByteArrayOutputStream out = new ByteArrayOutputStream();
    public CompatWrapper wrapper;

    public byte[] toByteArray() {
        return out.toByteArray();
    }

    /** A field's tag: its number and wire type. */
    public void writeTag(int fieldNumber, int wireType) {
        writeVarint((fieldNumber << 3) | wireType);
    }

    /** int32 and enum: a varint, negative values sign-extended to 10 bytes. */
    public void writeInt32(int fieldNumber, int value) {
        writeTag(fieldNumber, 0);
        writeVarint(value);
    }

    /** uint32: a varint of the unsigned value. */
    public void writeUInt32(int fieldNumber, int value) {
        writeTag(fieldNumber, 0);
        writeVarint(value & 0xFFFFFFFFL);
    }

    /** int64 and uint64: a varint. */
    public void writeUInt64(int fieldNumber, long value) {
        writeTag(fieldNumber, 0);
        writeVarint(value);
    }

    public void writeBool(int fieldNumber, boolean value) {
        writeTag(fieldNumber, 0);
        out.write(value ? 1 : 0);
    }

    /** fixed32: four bytes, little-endian. */
    public void writeFixed32(int fieldNumber, int value) {
        writeTag(fieldNumber, 5);
        writeLittleEndian(value, 4);
    }

    /** fixed64: eight bytes, little-endian. */
    public void writeFixed64(int fieldNumber, long value) {
        writeTag(fieldNumber, 1);
        writeLittleEndian(value, 8);
    }

    public void writeBytes(int fieldNumber, ByteString value) {
        writeTag(fieldNumber, 2);
        writeVarint(value.bytes.length);
        out.write(value.bytes, 0, value.bytes.length);
    }

    /** A nested message: its length, then the fields its schema writes. */
    public void writeMessage(int fieldNumber, AbstractMessageLite message, Schema schema) {
        CodedOutputStream nested = new CodedOutputStream();
        schema.writeTo(message, new CompatWrapper(nested));
        byte[] body = nested.toByteArray();
        writeTag(fieldNumber, 2);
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
