// Stand-in for datatransport's Clock (wall time or uptime in milliseconds).
package app.time;

public interface Clock {
    long getTime();
}
