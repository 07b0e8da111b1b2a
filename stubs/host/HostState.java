// Stand-in for a host's state object (a constructor parameter type only).
package host;

public final class HostState {
}
