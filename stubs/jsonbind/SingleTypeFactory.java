// Stand-in for Gson's shrunk single-type TypeAdapterFactory (here ids 3, 4, 5: java.sql Date, Time and Timestamp).
package jsonbind;

import java.io.IOException;
import java.sql.Time;
import java.sql.Timestamp;
import java.util.Date;

import com.google.gson.Gson;
import com.google.gson.JsonIOException;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;

import json.TypeAdapter;
import jsonstream.JsonReader;
import jsonstream.JsonWriter;
import sql.adapters.SqlDateAdapter;
import sql.adapters.SqlTimeAdapter;
import sql.adapters.SqlTimestampAdapter;

public final class SingleTypeFactory implements TypeAdapterFactory {
    public final int id;

    public SingleTypeFactory(int id) {
        this.id = id;
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T> com.google.gson.TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
        Class<? super T> raw = type.getRawType();
        switch (id) {
            case 3:
                return raw == java.sql.Date.class ? (com.google.gson.TypeAdapter<T>) new SqlDateAdapter() : null;
            case 4:
                return raw == Time.class ? (com.google.gson.TypeAdapter<T>) new SqlTimeAdapter() : null;
            case 5:
                if (raw != Timestamp.class) {
                    return null;
                }
                com.google.gson.TypeAdapter<Date> dates = gson.getAdapter(Date.class);
                return (com.google.gson.TypeAdapter<T>) new SqlTimestampAdapter(new TypeAdapter<Date>() {
                    @Override
                    public Date read(JsonReader in) {
                        try {
                            return dates.read(in.reader);
                        } catch (IOException e) {
                            throw new JsonIOException(e);
                        }
                    }

                    @Override
                    public void write(JsonWriter out, Date value) throws IOException {
                        dates.write(out.writer, value);
                    }
                });
            default:
                return null;
        }
    }
}
