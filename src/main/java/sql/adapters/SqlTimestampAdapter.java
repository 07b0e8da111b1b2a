/*
 * Adapter that reuses a java.util.Date adapter for Timestamp, converting the Date it reads by its
 * millisecond value; JSON null stays null.
 */
package sql.adapters;

import java.io.IOException;
import java.sql.Timestamp;
import java.util.Date;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import jsonbind.SingleTypeFactory;

public final class SqlTimestampAdapter extends TypeAdapter<Timestamp> {
    public static final SingleTypeFactory factory = new SingleTypeFactory(5);
    public final TypeAdapter<Date> delegate;

    public SqlTimestampAdapter(TypeAdapter<Date> delegate) {
        this.delegate = delegate;
    }

    @Override
    public Timestamp read(JsonReader in) throws IOException {
        Date date = this.delegate.read(in);
        return date != null ? new Timestamp(date.getTime()) : null;
    }

    @Override
    public void write(JsonWriter out, Timestamp value) throws IOException {
        // A Timestamp is a java.util.Date, so the delegate writes it as a plain Date and decides
        // the text.
        this.delegate.write(out, value);
    }
}
