// Stand-in for datatransport's EventStore interface, which the SQLite event store implements.
package app.eventstore;

public interface EventContext {
}
