// Stand-in for datatransport's Uploader, as the owner of the event store whose client metrics it resets.
package app.scheduling;

import app.eventstore.EventStore;

public final class EventStoreOwner {
    public final EventStore store;

    public EventStoreOwner(EventStore store) {
        this.store = store;
    }
}
