// Stand-in for datatransport's TransportContext: the backend and priority a batch of events goes to.
package app.transport;

public final class EventItem {
    public final String backendName;
    public final int priority;
    public final String extras;

    public EventItem(String backendName, int priority, String extras) {
        this.backendName = backendName;
        this.priority = priority;
        this.extras = extras;
    }
}
