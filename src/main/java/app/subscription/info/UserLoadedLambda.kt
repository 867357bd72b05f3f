/*
 * Success callback for the user load; it reports the user to analytics, then sets ViewLoaded, and
 * throws on a null user.
 */
package app.subscription.info

import org.quasania.presentation.common.models.user.UserViewItem

class UserLoadedLambda(
    private val viewModel: SubscriptionInfoViewModel
) : (UserViewItem?) -> Unit {
    override fun invoke(user: UserViewItem?) {
        val analyticsManager = viewModel.analyticsManager
        analyticsManager.setUser(user!!)
        viewModel.state.value = ViewLoaded(user)
    }
}
