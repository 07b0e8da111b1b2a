/*
 * Holds the SQL date, time and timestamp adapter factories, which are created only when the
 * java.sql classes can be loaded at class initialization.
 */
package sql.adapters;

import java.sql.Date;
import java.sql.Timestamp;

import jsonbind.SingleTypeFactory;

public abstract class SqlTypeAdapters {
    /**
     * Callers should check this flag first, since every factory field below is null when it is
     * false.
     */
    public static final boolean sqlAvailable;
    public static ClassAdapterFactory dateFactory;
    public static ClassAdapterFactory timestampFactory;
    public static SingleTypeFactory dateAdapter;
    public static SingleTypeFactory timeAdapter;
    public static final SingleTypeFactory timestampAdapter;

    static {
        boolean sqlTypesSupported;
        try {
            // The lookup tests whether java.sql classes exist on this runtime; a missing class
            // sets the flag to false instead of failing class initialization.
            Class.forName("java.sql.Date");
            sqlTypesSupported = true;
        } catch (ClassNotFoundException ignored) {
            sqlTypesSupported = false;
        }

        sqlAvailable = sqlTypesSupported;
        if (sqlTypesSupported) {
            dateFactory = new ClassAdapterFactory(Date.class, 0);
            timestampFactory = new ClassAdapterFactory(Timestamp.class, 1);
            dateAdapter = SqlDateAdapter.factory;
            timeAdapter = SqlTimeAdapter.factory;
            timestampAdapter = SqlTimestampAdapter.factory;
        } else {
            timestampAdapter = null;
            dateFactory = null;
            timestampFactory = null;
            dateAdapter = null;
            timeAdapter = null;
        }

    }
}
