// Stand-in for Gson's JsonSyntaxException under its shrunk name (a Gson JsonParseException; the real one is final).
package json;

import com.google.gson.JsonParseException;

public final class JsonSyntaxException extends JsonParseException {
    public JsonSyntaxException(String message, Throwable cause) {
        super(message, cause);
    }
}
