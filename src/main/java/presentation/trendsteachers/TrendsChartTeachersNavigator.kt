/*
 * Turns this screen's navigation commands into global navigation. NavigateToTeacher opens the
 * author screen with the carried details, and NavigateBack goes to the explore destination. The
 * global navigator is fetched from Koin when this object is constructed.
 */
package presentation.trendsteachers

import app.flow3.Command
import app.flow3.Navigator
import app.globalactions.Author
import app.globalactions.ExploreDestination
import app.navigation5.CompositeGlobalNavigator
import app.ui.compose9.ComposeUtils

class TrendsChartTeachersNavigator : Navigator {

    private val globalActionsNavigator: CompositeGlobalNavigator =
        ComposeUtils.getKoinInstance().get()

    override fun handleEvent(event: Command) {
        // Any command that is not a TrendsNavigationEvent fails this cast.
        when (val navigationEvent = event as TrendsNavigationEvent) {
            is NavigateToTeacher -> globalActionsNavigator.navigate(Author(navigationEvent.authorDetailsViewItem))
            is NavigateBack -> globalActionsNavigator.navigate(ExploreDestination)
        }
    }
}
