// Stand-in for androidx.activity's OnBackPressedDispatcher: on API 33+ it takes back events from the window's
// OnBackInvokedDispatcher and runs its fallback (the activity's default back handling).
package app.dispatch;

import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;

public final class BackDispatcher {
    private final Runnable fallbackOnBackPressed;
    private final OnBackInvokedCallback callback;

    public BackDispatcher(Runnable fallbackOnBackPressed) {
        this.fallbackOnBackPressed = fallbackOnBackPressed;
        this.callback = this::onBackPressed;
    }

    public void onBackPressed() {
        // The stub keeps no callbacks, so it always falls back; androidx tries enabled
        // OnBackPressedCallbacks first.
        fallbackOnBackPressed.run();
    }

    public void setOnBackInvokedDispatcher(OnBackInvokedDispatcher invoker) {
        invoker.registerOnBackInvokedCallback(OnBackInvokedDispatcher.PRIORITY_DEFAULT, callback);
    }
}
