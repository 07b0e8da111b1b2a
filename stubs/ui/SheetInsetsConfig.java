// Stand-in for the state of Material's BottomSheetBehavior insets listener: its behaviour, and whether it keeps
// the bottom gesture inset.
package ui;

public final class SheetInsetsConfig {
    public Object behavior;
    public boolean gestureInsets;

    public SheetInsetsConfig(Object behavior, boolean gestureInsets) {
        this.behavior = behavior;
        this.gestureInsets = gestureInsets;
    }
}
