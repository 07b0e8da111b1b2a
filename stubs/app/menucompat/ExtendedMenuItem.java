// Stand-in for androidx.core's SupportMenuItem.
package app.menucompat;

import android.view.MenuItem;

public interface ExtendedMenuItem extends MenuItem {
}
