// Stand-in for Gson's shrunk single-type TypeAdapterFactory (here ids 3, 4, 5: java.sql Date, Time and Timestamp).
package jsonbind;

import java.sql.Time;
import java.sql.Timestamp;
import java.util.Date;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;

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
    public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
        Class<? super T> raw = type.getRawType();
        switch (id) {
            case 3:
                return raw == java.sql.Date.class ? (TypeAdapter<T>) new SqlDateAdapter() : null;
            case 4:
                return raw == Time.class ? (TypeAdapter<T>) new SqlTimeAdapter() : null;
            case 5:
                if (raw != Timestamp.class) {
                    return null;
                }
                return (TypeAdapter<T>) new SqlTimestampAdapter(gson.getAdapter(Date.class));
            default:
                return null;
        }
    }
}
