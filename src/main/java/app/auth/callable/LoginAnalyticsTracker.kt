/*
 * Logs one LoginSubmit analytics event per login. The user's LoginMethod is mapped to an analytics
 * LoginSource, a fixed screen is mapped to a SignInScreenSource, and both are sent with the email
 * to the analytics manager.
 */
package app.auth.callable

import app.markers.AnalyticsScreen
import org.quasania.android.analytics.AnalyticsManager
import org.quasania.android.analytics.events.LoginSource
import org.quasania.android.analytics.events.LoginSubmit
import org.quasania.android.analytics.events.SignInScreenSource
import oz0.LoginTracker
import app.auth3.LoginMethod

class LoginAnalyticsTracker(
    val analyticsManager: AnalyticsManager,
) : LoginTracker {
    override fun trackLogin(email: String, source: LoginMethod) {
        val screen = AnalyticsScreen.OnboardAccountCreation
        // This `when` has no else branch, so it must cover every LoginMethod value; adding a new
        // method stops compilation here until it is mapped.
        val loginSource = when (source) {
            LoginMethod.GOOGLE -> LoginSource.Google
            LoginMethod.EMAIL -> LoginSource.Email
        }
        val sourceScreen = when (screen) {
            AnalyticsScreen.OnboardAccountCreation -> SignInScreenSource.OnboardAccountCreation
            else -> SignInScreenSource.SignIn
        }
        analyticsManager.logEvent(
            LoginSubmit(
                email,
                loginSource,
                sourceScreen,
            )
        )
    }
}
