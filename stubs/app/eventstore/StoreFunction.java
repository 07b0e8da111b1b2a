// Stand-in for datatransport's SQLiteEventStore.Function: one step run on the store's database or on a cursor.
package app.eventstore;

public interface StoreFunction {
    Object apply(Object input);
}
