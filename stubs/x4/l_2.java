// Stand-in for Play services' LocationCallback.
package x4;

import com.google.android.gms.location.LocationResult;

public class l_2 {
    public void onLocationResult(LocationResult locationResult) {
    }
}
