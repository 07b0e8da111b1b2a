// Stand-in for datatransport's CctTransportBackend: the read timeout and JSON encoder of its requests.
package app.backend;

import app.encoding.RequestEncodingException;

import com.google.gson.Gson;
import com.google.gson.JsonIOException;

import java.io.IOException;
import java.io.Writer;

public final class BackendFactory {
    public final int readTimeout;
    public final Encoder encoder = new Encoder();

    public BackendFactory(int readTimeout) {
        this.readTimeout = readTimeout;
    }

    /** firebase-encoders' JSON DataEncoder, handing on to Gson; flushes what it wrote. */
    public static final class Encoder {
        private final Gson gson = new Gson();

        public void encode(Object value, Writer writer) throws IOException {
            try {
                gson.toJson(value, writer);
            } catch (JsonIOException e) {
                throw new IOException(e);
            } catch (RuntimeException e) {
                throw new RequestEncodingException("Couldn't encode request", e);
            }
            writer.flush();
        }
    }
}
