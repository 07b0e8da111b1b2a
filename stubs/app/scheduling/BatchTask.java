// Stand-in for datatransport's WorkInitializer: schedules upload work for every context with stored events.
package app.scheduling;

import app.eventstore.EventStore;

/**
 * Only holds its store and scheduler; nothing here schedules.
 */
public final class BatchTask {
    public final EventStore eventStore;
    public final EventPersister persister;

    public BatchTask(EventStore eventStore, EventPersister persister) {
        this.eventStore = eventStore;
        this.persister = persister;
    }
}
