/*
 * Turns an integer action code into a navigation step on the host when invoked as a plain
 * callback.
 */
package debugger.ui

import app.navigation9.FragmentHost
import navigationhelpers.navigateTo
import routes.DetailsRoute
import routes.OverviewRoute
import routes.SettingsRoute

internal class DebuggerCallback(
    private val navController: FragmentHost,
    private val action: Int,
) : () -> Unit {
    override fun invoke() {
        // Codes 4 to 6 open fixed routes; any other code, including the 0 that DebuggerEventRow
        // passes, navigates up.
        when (action) {
            4 -> navigateTo(navController, DetailsRoute)
            5 -> navigateTo(navController, OverviewRoute)
            6 -> navigateTo(navController, SettingsRoute)
            else -> navController.navigateUp()
        }
    }
}
