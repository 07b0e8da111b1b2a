// Stand-in for appcompat's MenuItemWrapperICS: the framework MenuItem over a support menu item.
package app.menu

import android.content.Context
import android.view.MenuItem
import app.menucompat.ExtendedMenuItem

class MenuItemWrapper(context: Context, @JvmField val item: ExtendedMenuItem) : MenuItem by item
