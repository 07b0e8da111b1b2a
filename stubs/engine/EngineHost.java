// Stand-in for the Flutter engine (FlutterEngine): its Dart executor and messenger, and the app's
// plugins, which the generated registrant registers as the engine starts. No Dart code runs; the
// messenger's Dart side is driven by whoever holds it.
package engine;

import android.app.Activity;
import android.content.Context;

import io.flutter.plugins.GeneratedPluginRegistrant;

import java.util.ArrayList;
import java.util.List;

public final class EngineHost {
    public final Context context;
    public final DartExecutor dartExecutor = new DartExecutor();
    public final List<Object> plugins = new ArrayList<>();

    public EngineHost(Context context) {
        this.context = context.getApplicationContext();
        GeneratedPluginRegistrant.registerWith(this);
    }

    /** Tells the plugins that need an activity which one hosts the engine. */
    public void attachToActivity(Activity activity) {
        for (Object plugin : plugins) {
            if (plugin instanceof ActivityAware) {
                ((ActivityAware) plugin).onAttachedToActivity(activity);
            }
        }
    }

    public void onRequestPermissionsResult(int requestCode, int[] grantResults) {
        for (Object plugin : plugins) {
            if (plugin instanceof ActivityAware) {
                ((ActivityAware) plugin).onRequestPermissionsResult(requestCode, grantResults);
            }
        }
    }

    public static final class DartExecutor {
        public final DartMessenger binaryMessenger = new DartMessenger();
    }
}
