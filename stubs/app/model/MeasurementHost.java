// Stand-in for Play services measurement's service (its worker handler, settings, flag config, logger and the
// trigger-URI registrar, which hands the URIs to the system's ad-services API).
package app.model;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.atomic.AtomicBoolean;

import logging.LogProvider;

public class MeasurementHost implements LogProvider {
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final Settings settings = new Settings();
    public final AppContext.Config config = new AppContext.Config();
    public final Registrar registrar = new Registrar();
    public final EventLog log = new EventLog();
    public boolean registering;

    /** Its work runs on the handler's thread only. */
    public void checkThread() {
        if (Looper.myLooper() != handler.getLooper()) {
            throw new IllegalStateException("Call expected from worker thread");
        }
    }

    public Settings getSettings() {
        return settings;
    }

    public AppContext.Config getConfig() {
        return config;
    }

    public Registrar getRegistrar() {
        return registrar;
    }

    @Override
    public EventLog getLog() {
        return log;
    }

    public EventLog getLogger() {
        return log;
    }

    public static final class Settings {
        /** Whether a retry of the trigger-URI registration is scheduled. */
        public final AtomicBoolean retryFlag = new AtomicBoolean();
    }

    public static final class Registrar {
        /** Whether trigger URIs are still waiting to be registered. */
        public boolean needsRetry;
        public int registrations;

        public void registerTriggerUris() {
            registrations++;
            needsRetry = false;
        }
    }
}
