package app.auth3

import androidx.navigation.NavController
import app.flow3.Command
import app.flow3.Navigator
import app.util3.navigateIfCurrentDestination
import org.quasania.android.R

/**
 * The sign-in screen's navigator (the sign-in mode of app.confirmationcode.NavigationEffectHandler):
 * once the code is sent, the confirmation code screen opens for the email, only while sign-in is
 * the current screen. Onboarding (SignInToOnBoardingSingle) has no screen in the build.
 */
class SignInNavigator(private val navController: NavController) : Navigator {
    override fun navigate(event: Command) {
        if (event is NavigateToAuthCode) {
            navController.navigateIfCurrentDestination(
                R.id.signInFragment, ActionSignInFragmentToConfirmationCodeFragment(event.email),
            )
        }
    }
}
