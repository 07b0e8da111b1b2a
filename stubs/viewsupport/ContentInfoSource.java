// Stand-in for androidx.core's ContentInfoCompat.Compat (the content of a receive-content call).
package viewsupport;

import android.content.ClipData;
import android.view.ContentInfo;

public interface ContentInfoSource {
    ClipData getClip();

    int getFlags();

    int getSource();

    ContentInfo getContentInfo();
}
