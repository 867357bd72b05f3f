/*
 * Event that makes NavigationEventHandler navigate to the destination named by its route.
 */
package onboarding.flow

import onboarding.route.Route

data class NavigateToRouteEvent(
    val route: Route,
) : Event() {
    override fun toString() = "NavigateToRoute(route=$route)"
}
