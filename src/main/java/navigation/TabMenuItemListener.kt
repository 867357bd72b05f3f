/*
 * Sends a selected menu item to one of two navigation handlers, fixed by the constructor that
 * built the listener.
 */
package navigation

import android.view.MenuItem
import menubar.ItemSelectedListener
import app.navigation9.FragmentHost
import navui.HorizontalDivider
import org.quasania.android.main.tabBar.TabBarFragment

class TabMenuItemListener : ItemSelectedListener {

    val kind: Int
    val controller: FragmentHost

    /**
     * The fragment is not stored; it only selects kind 1, which hands items to
     * TabBarFragment.handleMenuItemClick.
     */
    constructor(fragment: TabBarFragment, controller: FragmentHost) {
        kind = 1
        this.controller = controller
    }

    constructor(controller: FragmentHost) {
        kind = 0
        this.controller = controller
    }

    override fun onItemSelected(item: MenuItem): Boolean = when (kind) {
        0 -> HorizontalDivider.selectDestination(item, controller)
        else -> TabBarFragment.handleMenuItemClick(item, controller)
    }
}
