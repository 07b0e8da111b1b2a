// Stand-in for appcompat's Toolbar.OnMenuItemClickListener (a listener type only).
package androidx.appcompat.widget;

public interface j4_2 {
}
