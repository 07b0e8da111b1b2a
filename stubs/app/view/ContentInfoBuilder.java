// Stand-in for androidx.core's ContentInfoCompat.Builder.
package app.view;

import android.net.Uri;
import android.os.Bundle;

public interface ContentInfoBuilder {
    void setLinkUri(Uri linkUri);

    void setExtras(Bundle extras);

    /** A ContentInfo (API 31+) or a ContentInfoBuilderLegacy record. */
    Object build();
}
