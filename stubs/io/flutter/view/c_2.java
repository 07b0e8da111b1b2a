// Stand-in for Flutter's AccessibilityBridge.Action (a parameter type only).
package io.flutter.view;

public final class c_2 {
}
