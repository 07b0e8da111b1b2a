// Stand-in for the Flutter engine (FlutterEngine): its Dart executor and messenger. No Dart code
// runs; the messenger's Dart side is driven by whoever holds it.
package engine;

public final class EngineHost {
    public final Executor engine = new Executor();
    /** Stand-in for DartExecutor. */
    public static final class Executor {
        public final DartMessenger apiClient = new DartMessenger();
    }
}
