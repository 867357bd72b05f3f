package app.navigation

import androidx.navigation.NavController
import app.flow3.Command
import app.flow3.Navigator
import rename.CloseScreen

/**
 * The rename screens' navigator: closing the screen goes back to where it was opened from. [kind]
 * is the slot of the R8-merged navigator it was (12, the rename screens').
 */
class NavigateUpCallback(private val navController: NavController, private val kind: Int) : Navigator {
    override fun navigate(event: Command) {
        if (event is CloseScreen) navController.popBackStack()
    }
}
