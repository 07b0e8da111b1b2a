// Stand-in for Kotlin's CoroutineContext (a parameter type only).
package coroutine;

public interface ExecutionContext {
}
