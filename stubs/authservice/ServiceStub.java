// Stand-in for Play services auth's client proxy of the work account service.
package authservice;

import android.os.IBinder;

import com.google.android.gms.internal.auth.zza;

public final class ServiceStub extends zza implements ServiceClient {
    public ServiceStub(IBinder remote) {
        super(remote, ServiceClient.class.getName());
    }
}
