// Stand-in for Material's BottomSheetBehavior as its edge-to-edge insets handling uses it: which edges follow
// the insets, the insets it keeps, and its collapsed height.
package com.google.android.material.bottomsheet;

public class BottomSheetBehavior<V> {
    public boolean paddingBottomSystemWindowInsets;
    public boolean paddingLeftSystemWindowInsets;
    public boolean paddingRightSystemWindowInsets;
    public boolean marginLeftSystemWindowInsets;
    public boolean marginRightSystemWindowInsets;
    public boolean marginTopSystemWindowInsets;
    public int gestureInsetBottom;
    public int insetBottom;
    public int insetTop;
    public int peekHeight;
    public int calculatedPeekHeight;

    /** Recomputes the collapsed height from the kept insets (updatePeekHeight). */
    public void updatePeekHeight() {
        // There is no automatic peek height or gesture-inset buffer here, unlike Material, and
        // nothing is laid out again afterwards.
        calculatedPeekHeight = !paddingBottomSystemWindowInsets && gestureInsetBottom > 0 ? Math.max(peekHeight, gestureInsetBottom) : peekHeight + insetBottom;
    }
}
