// Stand-in for Play services maps' BitmapDescriptor: a handle on a remote object wrapper.
package app.parcel;

import android.os.IInterface;

public final class BinderWrapper {
    public final IInterface a;

    public BinderWrapper(IInterface a) {
        this.a = a;
    }
}
