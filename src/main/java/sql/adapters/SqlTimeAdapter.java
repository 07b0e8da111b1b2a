/*
 * Gson adapter storing java.sql.Time as 12-hour clock text with an AM/PM marker in the pattern
 * "hh:mm:ss a", with JSON null mapped to null both ways.
 */
package sql.adapters;

import java.io.IOException;
import java.sql.Time;
import java.text.ParseException;
import java.text.SimpleDateFormat;

import com.google.gson.JsonSyntaxException;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import jsonbind.SingleTypeFactory;

public final class SqlTimeAdapter extends TypeAdapter<Time> {
    public static final SingleTypeFactory factory = new SingleTypeFactory(4);
    /**
     * Parse and format lock on the adapter because SimpleDateFormat is not thread-safe. Hours run
     * 01 to 12, so the marker is what separates morning from afternoon.
     */
    public final SimpleDateFormat format = new SimpleDateFormat("hh:mm:ss a");

    @Override
    public Time read(JsonReader in) throws IOException {
        if (in.peek() == JsonToken.NULL) {
            in.nextNull();
            return null;
        } else {
            String s = in.nextString();

            try {
                synchronized (this) {
                    // The text holds only a time of day, so the parsed Date falls on the epoch day
                    // in the default time zone before becoming a Time with the same milliseconds.
                    java.util.Date date = this.format.parse(s);
                    return new Time(date.getTime());
                }
            } catch (ParseException e) {
                throw new JsonSyntaxException("Failed parsing \'" + s + "\' as SQL Time; at path " + in.getPath(), e);
            }
        }
    }

    @Override
    public void write(JsonWriter out, Time value) throws IOException {
        if (value == null) {
            out.nullValue();
        } else {
            String timeString;
            synchronized (this) {
                timeString = this.format.format(value);
            }

            out.value(timeString);
        }
    }
}
