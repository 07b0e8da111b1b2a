// Stand-in for androidx.core's ContentInfoCompat.BuilderCompat31Impl: hands on to the platform ContentInfo.Builder.
package app.view;

import android.content.ClipData;
import android.net.Uri;
import android.os.Bundle;
import android.view.ContentInfo;

public final class ContentInfoBuilderApi31 implements ContentInfoBuilder {
    private final ContentInfo.Builder builder;

    public ContentInfoBuilderApi31(ClipData clip, int source) {
        builder = new ContentInfo.Builder(clip, source);
    }

    @Override
    public void setLinkUri(Uri linkUri) {
        builder.setLinkUri(linkUri);
    }

    @Override
    public void setExtras(Bundle extras) {
        builder.setExtras(extras);
    }

    @Override
    public Object build() {
        return builder.build();
    }
}
