// Stand-in for datatransport's ClientMetrics: how many events each log source dropped, by reason.
package app.metrics;

import java.util.Map;

public final class LogDropSummary {
    public final String appNamespace;
    /** log source → reason → count. */
    public final Map<String, Map<Integer, Long>> dropped;

    public LogDropSummary(String appNamespace, Map<String, Map<Integer, Long>> dropped) {
        this.appNamespace = appNamespace;
        this.dropped = dropped;
    }
}
