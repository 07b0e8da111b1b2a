// Stand-in for flutter_image_compress's ImageCompressPlugin.showLog switch.
package imagelog;

public final class DebugFlags {
    public static boolean enabled;

    private DebugFlags() {
    }
}
