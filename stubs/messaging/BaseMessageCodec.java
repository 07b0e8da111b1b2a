// Stand-in for Flutter's StandardMessageCodec: the standard binary encoding of channel values
// (null, booleans, int, long, double, String, byte[], List, Map), little-endian.
package messaging;

import channel.MessageCodec;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BaseMessageCodec implements MessageCodec {
    public static final BaseMessageCodec INSTANCE = new BaseMessageCodec();

    @Override
    public ByteBuffer encode(Object message) {
        if (message == null) {
            return null;
        }
        OutputBuffer stream = new OutputBuffer();
        writeValue(stream, message);
        return stream.toByteBuffer();
    }

    @Override
    public Object decode(ByteBuffer message) {
        if (message == null) {
            return null;
        }
        // Always little-endian here, while StandardMessageCodec uses the platform's native byte
        // order; the two agree only on little-endian hosts.
        message.order(ByteOrder.LITTLE_ENDIAN);
        Object value = readValue(message);
        if (message.hasRemaining()) {
            throw new IllegalArgumentException("Message corrupted");
        }
        return value;
    }

    public void writeValue(OutputBuffer stream, Object value) {
        if (value == null) {
            stream.write(0);
        } else if (value instanceof Boolean) {
            stream.write((Boolean) value ? 1 : 2);
        } else if (value instanceof Integer || value instanceof Short || value instanceof Byte) {
            stream.write(3);
            writeInt(stream, ((Number) value).intValue());
        } else if (value instanceof Long) {
            stream.write(4);
            writeLong(stream, (Long) value);
        } else if (value instanceof Float || value instanceof Double) {
            stream.write(6);
            writeAlignment(stream, 8);
            writeLong(stream, Double.doubleToLongBits(((Number) value).doubleValue()));
        } else if (value instanceof CharSequence) {
            stream.write(7);
            writeBytes(stream, value.toString().getBytes(StandardCharsets.UTF_8));
        } else if (value instanceof byte[]) {
            stream.write(8);
            writeBytes(stream, (byte[]) value);
        } else if (value instanceof List) {
            List<?> list = (List<?>) value;
            stream.write(12);
            writeSize(stream, list.size());
            for (Object item : list) {
                writeValue(stream, item);
            }
        } else if (value instanceof Map) {
            Map<?, ?> map = (Map<?, ?>) value;
            stream.write(13);
            writeSize(stream, map.size());
            for (Map.Entry<?, ?> entry : map.entrySet()) {
                writeValue(stream, entry.getKey());
                writeValue(stream, entry.getValue());
            }
        } else {
            throw new IllegalArgumentException("Unsupported value: '" + value + "' of type '" + value.getClass() + "'");
        }
    }

    public Object readValue(ByteBuffer buffer) {
        if (!buffer.hasRemaining()) {
            throw new IllegalArgumentException("Message corrupted");
        }
        return readValueOfType(buffer.get(), buffer);
    }

    public Object readValueOfType(byte type, ByteBuffer buffer) {
        switch (type) {
            case 0:
                return null;
            case 1:
                return true;
            case 2:
                return false;
            case 3:
                return buffer.getInt();
            case 4:
                return buffer.getLong();
            case 6:
                readAlignment(buffer, 8);
                return buffer.getDouble();
            case 7:
                return new String(readBytes(buffer), StandardCharsets.UTF_8);
            case 8:
                return readBytes(buffer);
            case 12: {
                int size = readSize(buffer);
                List<Object> list = new ArrayList<>(size);
                for (int i = 0; i < size; i++) {
                    list.add(readValue(buffer));
                }
                return list;
            }
            case 13: {
                int size = readSize(buffer);
                Map<Object, Object> map = new HashMap<>();
                for (int i = 0; i < size; i++) {
                    map.put(readValue(buffer), readValue(buffer));
                }
                return map;
            }
            // Types 5, 9, 10, 11 and 14 also throw here, where StandardMessageCodec decodes a
            // BigInteger or a primitive array.
            default:
                throw new IllegalArgumentException("Message corrupted");
        }
    }

    // Sizes below 254 take one byte; 254 marks a 2-byte size and 255 a 4-byte size.
    protected static void writeSize(OutputBuffer stream, int size) {
        if (size < 254) {
            stream.write(size);
        } else if (size <= 0xffff) {
            stream.write(254);
            stream.write(size);
            stream.write(size >>> 8);
        } else {
            stream.write(255);
            writeInt(stream, size);
        }
    }

    protected static int readSize(ByteBuffer buffer) {
        int size = buffer.get() & 0xff;
        if (size < 254) {
            return size;
        }
        return size == 254 ? buffer.getChar() : buffer.getInt();
    }

    private static void writeInt(OutputBuffer stream, int value) {
        for (int shift = 0; shift < 32; shift += 8) {
            stream.write(value >>> shift);
        }
    }

    private static void writeLong(OutputBuffer stream, long value) {
        for (int shift = 0; shift < 64; shift += 8) {
            stream.write((int) (value >>> shift));
        }
    }

    private static void writeBytes(OutputBuffer stream, byte[] bytes) {
        writeSize(stream, bytes.length);
        stream.write(bytes, 0, bytes.length);
    }

    private static byte[] readBytes(ByteBuffer buffer) {
        byte[] bytes = new byte[readSize(buffer)];
        buffer.get(bytes);
        return bytes;
    }

    private static void writeAlignment(OutputBuffer stream, int alignment) {
        while (stream.size() % alignment != 0) {
            stream.write(0);
        }
    }

    private static void readAlignment(ByteBuffer buffer, int alignment) {
        int mod = buffer.position() % alignment;
        if (mod != 0) {
            buffer.position(buffer.position() + alignment - mod);
        }
    }
}
