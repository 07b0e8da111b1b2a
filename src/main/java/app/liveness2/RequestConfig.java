/*
 * Mutable bundle of base url, options and transport settings; options and networkConfig stay null
 * until assigned.
 */
package app.liveness2;

import lantato.JsonWrapper;
import transport.TransportSettings;

public final class RequestConfig {

    public JsonWrapper options;
    public final String baseUrl;
    public TransportSettings networkConfig;

    public RequestConfig(String baseUrl) {
        this.baseUrl = baseUrl;
    }

}
