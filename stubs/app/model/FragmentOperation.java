// Stand-in for Play services measurement's consent status.
package app.model;

public enum FragmentOperation {
    UNINITIALIZED,
    POLICY,
    DENIED,
    GRANTED
}
