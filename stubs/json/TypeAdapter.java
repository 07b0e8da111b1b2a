// Stand-in for Gson's TypeAdapter under its shrunk name: a Gson TypeAdapter whose read and write take the renamed stream types.
package json;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.UnknownHostException;

import jsonstream.JsonReader;
import jsonstream.JsonWriter;

public abstract class TypeAdapter<T> extends com.google.gson.TypeAdapter<T> {
    /** Declares no more than the shrunk adapters' reads do (their stream calls throw nothing checked). */
    public abstract T read(JsonReader in) throws MalformedURLException, UnknownHostException;

    public abstract void write(JsonWriter out, T value) throws IOException;

    @Override
    public final T read(com.google.gson.stream.JsonReader in) throws IOException {
        return read(new JsonReader(in));
    }

    @Override
    public final void write(com.google.gson.stream.JsonWriter out, T value) throws IOException {
        write(new JsonWriter(out), value);
    }
}
