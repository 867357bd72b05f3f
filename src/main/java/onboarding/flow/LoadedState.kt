/*
 * Loaded view state pairing the route to show with the current onboarding step index.
 */
package onboarding.flow

import onboarding.route.Route

data class LoadedState(
    val route: Route,
    val currentStep: Int,
) : ViewState() {

    override fun toString(): String {
        return "Loaded(route=$route, currentStep=$currentStep)"
    }

}
