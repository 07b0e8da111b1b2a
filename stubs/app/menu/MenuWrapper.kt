// Stand-in for appcompat's MenuWrapperICS: the framework Menu over a support menu.
package app.menu

import android.content.Context
import android.view.Menu

class MenuWrapper(context: Context, @JvmField val menu: MenuBuilder) : Menu by menu
