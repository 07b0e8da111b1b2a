// Stand-in for a kotlinx-coroutines dispatcher holder (a field type only).
package dispatchers;

public interface DispatcherHolder {
}
