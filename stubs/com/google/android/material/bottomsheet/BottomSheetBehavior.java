// Stand-in for Material's BottomSheetBehavior as its edge-to-edge insets handling uses it (the app's shrunk copy's
// field names): which edges follow the insets, the insets it keeps, and its collapsed height.
package com.google.android.material.bottomsheet;

public class BottomSheetBehavior<V> {
    /** paddingBottomSystemWindowInsets, paddingLeftSystemWindowInsets, paddingRightSystemWindowInsets. */
    public boolean o;
    public boolean p;
    public boolean q;
    /** marginLeftSystemWindowInsets, marginRightSystemWindowInsets, marginTopSystemWindowInsets. */
    public boolean s;
    public boolean t;
    public boolean u;
    /** gestureInsetBottom, insetBottom, insetTop. */
    public int m;
    public int v;
    public int w;
    public int peekHeight;
    public int calculatedPeekHeight;

    /** Recomputes the collapsed height from the kept insets (updatePeekHeight). */
    public void K() {
        calculatedPeekHeight = !o && m > 0 ? Math.max(peekHeight, m) : peekHeight + v;
    }
}
