// Stand-in for a library component's delegate (a slot type only).
package delegate;

public interface ComponentDelegate {
}
