// Stand-in for datatransport's SynchronizationGuard.CriticalSection: work run under the event store's guard.
package app.guard;

public interface GuardedAction {
    Object execute();
}
