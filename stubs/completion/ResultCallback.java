// Stand-in for datatransport's TransportScheduleCallback: told when an event is scheduled.
package completion;

public interface ResultCallback {
}
