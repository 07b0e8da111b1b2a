// Stand-in for Gson's JsonReader as the shrunk code sees it: tokens as ints (JsonToken ordinal + 1), no checked exceptions.
package jsonstream;

import java.io.IOException;

import com.google.gson.JsonIOException;

public final class JsonReader {
    public final com.google.gson.stream.JsonReader reader;

    public JsonReader(com.google.gson.stream.JsonReader reader) {
        this.reader = reader;
    }

    /** The next token; 9 is a null. */
    public int peek() {
        try {
            return reader.peek().ordinal() + 1;
        } catch (IOException e) {
            throw new JsonIOException(e);
        }
    }

    public void nextNull() {
        try {
            reader.nextNull();
        } catch (IOException e) {
            throw new JsonIOException(e);
        }
    }

    public String nextString() {
        try {
            return reader.nextString();
        } catch (IOException e) {
            throw new JsonIOException(e);
        }
    }

    public String getPath() {
        return reader.getPath();
    }
}
