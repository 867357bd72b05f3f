package account

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavController
import app.flow3.Command
import app.flow3.Navigator
import app.util3.navigateIfCurrentDestination
import app.util3.popBackStackSafely
import org.quasania.android.R

/**
 * The account screen's navigator (the account mode of app.confirmationcode.NavigationEffectHandler,
 * over the tab's NavController): each settings screen opens only while the account screen is the
 * current destination, so a double tap cannot push it twice.
 */
class AccountNavigator(private val navController: NavController) : Navigator {

    override fun navigate(event: Command) {
        val actionId = when (event as AccountNavigationEvent) {
            NavigateBack -> return navController.popBackStackSafely()
            OpenSubscriptionInfo -> R.id.action_accountFragment_to_subscriptionInfoFragment
            OpenDownloadSettings -> R.id.action_accountFragment_to_downloadSettingsFragment
            OpenDisplaySettings -> R.id.action_accountFragment_to_displaySettingsFragment
            OpenResetContent -> R.id.action_accountFragment_to_resetContentFragment
            OpenFitnessSettings -> R.id.action_accountFragment_to_fitnessSettingsFragment
            OpenEditProfile -> R.id.action_accountFragment_to_editProfileFragment
            LogoutClicked -> return
        }
        navController.navigateIfCurrentDestination(R.id.accountFragment, ActionOnlyNavDirections(actionId))
    }
}
