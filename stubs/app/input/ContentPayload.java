// Stand-in for androidx.core's InputContentInfoCompat implementation: the content an input method commits.
package app.input;

import android.content.ClipDescription;
import android.net.Uri;

public interface ContentPayload {
    Uri getContentUri();

    ClipDescription getDescription();

    Uri getLinkUri();

    /** The platform InputContentInfo (API 25+). */
    Object unwrap();

    void requestPermission();
}
