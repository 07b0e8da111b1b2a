// Stand-in for androidx.window's WindowLayoutInfo: a window's layout, handed on to its consumer (a parameter type only).
package windowlayout;

public final class LayoutInfo {
}
