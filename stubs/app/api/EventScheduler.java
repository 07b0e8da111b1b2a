// Stand-in for datatransport's DefaultScheduler: its registered backends and the store that guards each event's persisting.
package app.api;

import backends.TransportBackend;

import java.util.HashMap;
import java.util.Map;
import java.util.logging.Logger;

public final class EventScheduler {
    public static final Logger LOGGER = Logger.getLogger("DefaultScheduler");
    public final Map<String, TransportBackend> backendRegistry = new HashMap<>();
    /** The event store (app.eventstore.EventStore). */
    public final Object guard;

    public EventScheduler(Object guard) {
        this.guard = guard;
    }
}
