// Stand-in for androidx.core's FontProvider.ContentQueryWrapper: a font provider's content client.
package fontprovider;

import android.database.Cursor;
import android.net.Uri;

public interface ProviderClient {
    Cursor queryProvider(Uri uri, String[] projection, String[] selectionArgs);

    void close();
}
