// Stand-in for datatransport's TransportBackend: where a backend's events are sent.
package backends;

public interface TransportBackend {
}
