// Stand-in for datatransport's event_metadata schema, which the metadata cursor step reads (a field type only).
package app.schema;

public final class ColumnMap {
}
