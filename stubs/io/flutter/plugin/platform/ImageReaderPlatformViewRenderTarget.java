// Stand-in for the Flutter embedding's ImageReaderPlatformViewRenderTarget: a platform view's frames
// go to its texture entry.
package io.flutter.plugin.platform;

import io.flutter.view.TextureRegistry;

public class ImageReaderPlatformViewRenderTarget {
    public TextureRegistry.ImageTextureEntry textureEntry;
}
