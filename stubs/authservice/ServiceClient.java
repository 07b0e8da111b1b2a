// Stand-in for Play services auth's work account service interface.
package authservice;

import android.os.IInterface;

public interface ServiceClient extends IInterface {
}
