// Stand-in for Flutter's FlutterInjector: the process-wide holder of the engine's services.
package app.loader;

/**
 * Holds no services, unlike FlutterInjector, whose instance supplies the FlutterLoader.
 */
public final class Registry {
    private static Registry instance;

    public static synchronized Registry getInstance() {
        if (instance == null) {
            instance = new Registry();
        }
        return instance;
    }
}
