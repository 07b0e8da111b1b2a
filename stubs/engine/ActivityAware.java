// Stand-in for Flutter's ActivityAware plugin with its permission-result listener.
package engine;

import android.app.Activity;

public interface ActivityAware {
    void onAttachedToActivity(Activity activity);

    void onRequestPermissionsResult(int requestCode, int[] grantResults);
}
