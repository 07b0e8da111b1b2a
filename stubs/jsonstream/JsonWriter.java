// Stand-in for Gson's JsonWriter under its shrunk name, writing through the real one.
package jsonstream;

import java.io.IOException;

public final class JsonWriter {
    public final com.google.gson.stream.JsonWriter writer;

    public JsonWriter(com.google.gson.stream.JsonWriter writer) {
        this.writer = writer;
    }

    public void nullValue() throws IOException {
        writer.nullValue();
    }

    public void value(String value) throws IOException {
        writer.value(value);
    }
}
