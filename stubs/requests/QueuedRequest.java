// Stand-in for Volley's Request as its response delivery uses it.
package requests;

/**
 * An interface with an Object response in this stub, while Volley's Request is an abstract class
 * whose deliverResponse takes its type parameter.
 */
public interface QueuedRequest {
    void markDelivered();

    void addMarker(String marker);

    void deliverResponse(Object response);
}
