// Stand-in for the receiver of a broadcast intent that a library hands on to another thread.
package app.model;

import android.content.Intent;

public interface IntentReceiver {
    void onReceive(Intent intent);
}
