// Stand-in for datatransport's CCT LogResponse: the wait time the logging server asks for.
package app.response;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.Reader;

public final class JsonReader {
    public final long nextRequestWaitMillis;

    private JsonReader(long nextRequestWaitMillis) {
        this.nextRequestWaitMillis = nextRequestWaitMillis;
    }

    /** Reads {"nextRequestWaitMillis": n} (a number or a numeric string). */
    public static JsonReader parse(Reader reader) throws IOException {
        try {
            JsonElement root = JsonParser.parseReader(reader);
            JsonElement wait = root.isJsonObject() ? ((JsonObject) root).get("nextRequestWaitMillis") : null;
            if (wait == null) {
                throw new IOException("Response is missing nextRequestWaitMillis");
            }
            return new JsonReader(wait.getAsLong());
        } catch (JsonParseException | NumberFormatException | IllegalStateException e) {
            throw new IOException(e);
        }
    }
}
