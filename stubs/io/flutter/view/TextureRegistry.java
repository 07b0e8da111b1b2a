// Stand-in for the Flutter embedding's TextureRegistry: the entry a platform view pushes its frames to.
package io.flutter.view;

import android.media.Image;

public interface TextureRegistry {
    interface ImageTextureEntry {
        void pushImage(Image image);
    }
}
