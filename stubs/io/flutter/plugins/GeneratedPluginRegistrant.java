// Stand-in for the plugin registrant that Flutter's tool generates: registers every plugin of the app
// with a starting engine.
package io.flutter.plugins;

import engine.EngineHost;

import flutter.prefs.PrefsApi;

import g8.d_2;

import lantato.ResultListener;

public final class GeneratedPluginRegistrant {
    private GeneratedPluginRegistrant() {
    }

    public static void registerWith(EngineHost engine) {
        PrefsApi prefs = new PrefsApi(engine.context);
        PrefsApi.setUp(engine.engine.apiClient, prefs);
        engine.plugins.add(prefs);
        engine.plugins.add(new d_2(engine.context, engine.engine.apiClient));
        engine.plugins.add(new ResultListener(engine.context, engine.engine.apiClient));
    }
}
