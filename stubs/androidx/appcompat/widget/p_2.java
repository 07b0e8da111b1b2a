// Stand-in for appcompat's ActionMenuView.OnMenuItemClickListener (a listener type only).
package androidx.appcompat.widget;

public interface p_2 {
}
