// Stand-in for a class of the Flutter embedding that the shrinker reused only as a constructor's null tag (LivenessRequest's match mode).
package io.flutter.plugin.platform;

public final class d_2 {
    private d_2() {
    }
}
