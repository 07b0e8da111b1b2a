// Stand-in for a kotlinx-coroutines scope holder (a field type only).
package scopes;

public interface ScopeHost {
}
