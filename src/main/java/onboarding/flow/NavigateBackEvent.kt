/*
 * Event that makes NavigationEventHandler pop the fragment back stack; its route is not used
 * there.
 */
package onboarding.flow

import onboarding.route.Route

data class NavigateBackEvent(
    val route: Route,
) : Event() {
    override fun toString() = "NavigateBack(route=$route)"
}
