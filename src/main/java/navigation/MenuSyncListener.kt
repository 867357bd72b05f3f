/*
 * Keeps a menu's checked item in line with navigation results by checking every item whose id
 * matches the new destination.
 */
package navigation

import java.lang.ref.WeakReference
import menubar.MenuHolder
import app.navigation9.FragmentHost
import navhost.GraphResponse
import navhost.Listener
import app.navigation9.Response
import navui.HorizontalDivider

class MenuSyncListener(
    val menuRef: WeakReference<MenuHolder>,
    val controller: FragmentHost
) : Listener {

    override fun onResult(controller: FragmentHost, destination: Response) {
        val menuView = menuRef.get()
        // The menu is held weakly; once it has been collected, the listener removes itself from
        // the stored controller rather than the one passed in, and stops.
        if (menuView == null) {
            this.controller.removeListener(this)
            return
        }
        if (destination is GraphResponse) {
            // Ignore graphs
            return
        }
        val menu = menuView.getMenu()
        val size = menu.size()
        for (i in 0..<size) {
            val item = menu.getItem(i)
            if (HorizontalDivider.matchesDestination(item.itemId, destination)) {
                item.setChecked(true)
            }
        }
    }
}
