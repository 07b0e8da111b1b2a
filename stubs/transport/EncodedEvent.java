// Stand-in for datatransport's EventInternal: an encoded event and its metadata.
package transport;

import java.util.HashMap;
import java.util.Map;

public final class EncodedEvent {
    public final String transportName;
    public final byte[] payload;
    public final Map<String, String> metadata = new HashMap<>();

    public EncodedEvent(String transportName, byte[] payload) {
        this.transportName = transportName;
        this.payload = payload;
    }
}
