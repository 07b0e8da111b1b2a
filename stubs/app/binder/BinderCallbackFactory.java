// Stand-in for Play services' IObjectWrapper.Stub.asInterface: the wrapper interface over a binder.
package app.binder;

import android.os.IBinder;
import android.os.IInterface;

public final class BinderCallbackFactory {
    private BinderCallbackFactory() {
    }

    public static IInterface fromBinder(IBinder binder) {
        // Unlike a generated asInterface, which returns null for a null binder, this still gives a
        // wrapper.
        return () -> binder;
    }
}
