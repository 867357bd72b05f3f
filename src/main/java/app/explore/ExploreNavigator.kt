package app.explore

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavController
import app.flow3.Command
import app.flow3.Navigator
import org.quasania.android.R

/**
 * The explore screen's navigator (case 19 of the R8-merged app.profile.ProfileEventNavigator, which
 * app.explore.ExploreContent hands the screen): the search button opens the search screen.
 */
class ExploreNavigator(private val navController: NavController) : Navigator {
    override fun navigate(event: Command) {
        event as ExploreEvent.Search
        navController.navigate(ActionOnlyNavDirections(R.id.action_exploreFragment_to_searchFragment))
    }
}
