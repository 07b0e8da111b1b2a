// Stand-in for Flutter's AccessibilityBridge, for its Action (a parameter type only).
package io.flutter.view;

public final class AccessibilityBridge {
    private AccessibilityBridge() {
    }

    public enum Action {
    }
}
