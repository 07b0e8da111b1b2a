/*
 * Gson adapter that reads and writes java.sql.Date as text in the "MMM d, yyyy" pattern, passing
 * JSON null through as null in both directions.
 */
package sql.adapters;

import java.io.IOException;
import java.sql.Date;
import java.text.ParseException;
import java.text.SimpleDateFormat;

import com.google.gson.JsonSyntaxException;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import jsonbind.SingleTypeFactory;

public final class SqlDateAdapter extends TypeAdapter<Date> {
    public static final SingleTypeFactory factory = new SingleTypeFactory(3);
    /**
     * SimpleDateFormat holds mutable state, so each parse and format locks on the adapter
     * instance. The pattern uses the default locale for month names and the default time zone.
     */
    public final SimpleDateFormat format = new SimpleDateFormat("MMM d, yyyy");

    @Override
    public Date read(JsonReader in) throws IOException {
        if (in.peek() == JsonToken.NULL) {
            in.nextNull();
            return null;
        } else {
            String s = in.nextString();

            try {
                java.util.Date utilDate;
                synchronized (this) {
                    utilDate = this.format.parse(s);
                }

                return new Date(utilDate.getTime());
            } catch (ParseException e) {
                throw new JsonSyntaxException("Failed parsing \'" + s + "\' as SQL Date; at path " + in.getPath(), e);
            }
        }
    }

    @Override
    public void write(JsonWriter out, Date value) throws IOException {
        if (value == null) {
            out.nullValue();
        } else {
            String dateString;
            synchronized (this) {
                dateString = this.format.format(value);
            }

            out.value(dateString);
        }
    }
}
