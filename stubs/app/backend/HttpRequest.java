// Stand-in for datatransport's CctTransportBackend.HttpRequest: where a batch is posted, its body and API key.
package app.backend;

import java.net.URL;

public final class HttpRequest {
    public final URL url;
    public final Object body;
    public final String apiKey;

    public HttpRequest(URL url, Object body, String apiKey) {
        this.url = url;
        this.body = body;
        this.apiKey = apiKey;
    }
}
