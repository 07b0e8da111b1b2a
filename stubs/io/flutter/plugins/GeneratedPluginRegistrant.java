// Stand-in for the plugin registrant that Flutter's tool generates: registers every plugin of the app
// with a starting engine.
package io.flutter.plugins;

import com.lyokone.location.FlutterLocation;

import engine.EngineHost;

import flutter.prefs.PrefsApi;

import lantato.ResultListener;

public final class GeneratedPluginRegistrant {
    private GeneratedPluginRegistrant() {
    }

    public static void registerWith(EngineHost engine) {
        // Flutter's generated registrant catches and logs each plugin's failure; here one failing
        // plugin stops the rest.
        PrefsApi prefs = new PrefsApi(engine.context);
        PrefsApi.setUp(engine.dartExecutor.binaryMessenger, prefs);
        engine.plugins.add(prefs);
        engine.plugins.add(new FlutterLocation(engine.context, engine.dartExecutor.binaryMessenger));
        engine.plugins.add(new ResultListener(engine.context, engine.dartExecutor.binaryMessenger));
    }
}
