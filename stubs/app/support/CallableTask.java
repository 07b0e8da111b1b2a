// Stand-in for the Callable handed to Play services' Tasks.call.
package app.support;

public interface CallableTask {
    Object call() throws Exception;
}
