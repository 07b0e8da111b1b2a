// Stand-in for the byte stream of Flutter's StandardMessageCodec.
package messaging;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;

public class OutputBuffer extends ByteArrayOutputStream {
    /** The bytes written, with the position at their end as a sent message has. */
    public ByteBuffer toByteBuffer() {
        ByteBuffer buffer = ByteBuffer.allocateDirect(count);
        buffer.put(buf, 0, count);
        return buffer;
    }
}
