// Stand-in for datatransport's CCT backend: it adds the device's details to each event before it is stored.
package backendimpl;

import android.os.Build;

import backends.TransportBackend;

import transport.EncodedEvent;

public final class DefaultTransportBackend implements TransportBackend {
    public EncodedEvent decorate(EncodedEvent event) {
        EncodedEvent decorated = new EncodedEvent(event.transportName, event.payload);
        decorated.metadata.putAll(event.metadata);
        // Only these three are added; the CCT backend adds many more, such as locale and network
        // type.
        decorated.metadata.put("sdk-version", String.valueOf(Build.VERSION.SDK_INT));
        decorated.metadata.put("model", Build.MODEL);
        decorated.metadata.put("manufacturer", Build.MANUFACTURER);
        return decorated;
    }
}
