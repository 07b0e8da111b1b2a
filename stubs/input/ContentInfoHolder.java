// Stand-in for androidx.core's InputContentInfoCompat (API 25+): the content an input method commits, kept by
// CompatWrapper variant 10, which reads nothing back from it.
package input;

import android.content.ClipDescription;
import android.net.Uri;

public final class ContentInfoHolder {
    /**
     * The arguments are dropped here; the real class keeps them and returns them through getters.
     */
    public ContentInfoHolder(Uri contentUri, ClipDescription description, Uri linkUri) {
    }
}
