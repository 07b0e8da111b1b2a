/*
 * Ends the activity given at construction when a matching action arrives and lets every other
 * action pass untouched. It does not register itself, so the caller must register it and
 * unregister it.
 */
package common;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Finishes the capture screen when the "finishActivity" broadcast arrives.
 */
public final class StopReceiver extends BroadcastReceiver {
    public final Activity activity;

    public StopReceiver(Activity activity, int kind) {
        this.activity = activity;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        if ("finishActivity".equals(intent.getAction())) {
            this.activity.finish();
        }
    }
}
