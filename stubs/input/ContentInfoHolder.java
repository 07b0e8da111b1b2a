// Stand-in for androidx.core's InputContentInfoCompat (API 25+): hands on to the platform's InputContentInfo.
package input;

import android.content.ClipDescription;
import android.net.Uri;
import android.view.inputmethod.InputContentInfo;

public final class ContentInfoHolder {
    public final InputContentInfo info;

    public ContentInfoHolder(Uri contentUri, ClipDescription description, Uri linkUri) {
        info = new InputContentInfo(contentUri, description, linkUri);
    }
}
