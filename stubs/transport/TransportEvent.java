// Stand-in for datatransport's TransportContext: the backend an event goes to.
package transport;

public final class TransportEvent {
    public final String backendName;

    public TransportEvent(String backendName) {
        this.backendName = backendName;
    }
}
