// Stand-in for androidx.core's ContentInfoCompat.BuilderCompatImpl (below API 31): nothing reads the content it
// would hold, so it builds itself.
package app.view;

import android.content.ClipData;
import android.net.Uri;
import android.os.Bundle;

public final class ContentInfoBuilderLegacy implements ContentInfoBuilder {
    public ContentInfoBuilderLegacy(ClipData clip, int source) {
    }

    /**
     * Drops the link and extras, which BuilderCompatImpl keeps.
     */
    @Override
    public void setLinkUri(Uri linkUri) {
    }

    @Override
    public void setExtras(Bundle extras) {
    }

    @Override
    public Object build() {
        return this;
    }
}
