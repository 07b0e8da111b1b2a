// Stand-in for androidx.activity's ComponentActivity (the host an activity-result contract builds its Intent from).
package app.dispatch;

import android.app.Activity;

public class ActivityHost extends Activity {
    /** On API 33+ the back dispatcher takes the window's back events. */
    public void addObserverForBackInvoker(BackDispatcher dispatcher) {
        dispatcher.setOnBackInvokedDispatcher(getOnBackInvokedDispatcher());
    }
}
