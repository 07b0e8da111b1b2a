// Stand-in for kotlinx-coroutines' CoroutineScope (a field type only).
package shared;

public interface CoroutineScope {
}
