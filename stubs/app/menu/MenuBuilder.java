// Stand-in for appcompat's MenuBuilder, as the support menu (SupportMenu) that the menu wrappers and callbacks take.
package app.menu;

import android.view.Menu;

public interface MenuBuilder extends Menu {
}
