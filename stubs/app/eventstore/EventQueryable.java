// Stand-in for datatransport's ClientHealthMetricsStore interface, which the SQLite event store implements.
package app.eventstore;

public interface EventQueryable {
}
