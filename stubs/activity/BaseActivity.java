// Stand-in for Flutter's FlutterActivity: creates the engine host in onCreate, attaches it to this
// activity, hands permission results on to its plugins and shows a plain view where the Flutter view
// would be.
package activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import engine.EngineHost;

public class BaseActivity extends Activity {
    public Delegate delegate;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        delegate = new Delegate();
        delegate.flutterEngine = new EngineHost(this);
        delegate.flutterEngine.attachToActivity(this);
        setContentView(new View(this));
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // The permissions array is not passed on, unlike FlutterActivity, whose delegate forwards
        // all three arguments.
        delegate.flutterEngine.onRequestPermissionsResult(requestCode, grantResults);
    }

    /** Stand-in for FlutterActivityAndFragmentDelegate. */
    public static final class Delegate {
        public EngineHost flutterEngine;
    }
}
