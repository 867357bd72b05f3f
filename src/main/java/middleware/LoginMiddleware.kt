package middleware

import app.di2.ExperimentEnrollmentManager
import app.globalactions.TabBarDestination
import app.lambdas3.UserDataModel
import app.navigation5.CompositeGlobalNavigator
import app.onboarding.screens.OnboardingPhase
import app.onboarding.screens.OnboardingScreen
import app.util.optional.Optional2
import io.reactivex.rxjava3.core.Single

/**
 * What follows a login that worked (its session is already kept): the user is enrolled in the login experiments
 * (a new-user one only for a new account; the tab bar's own checks join an enrollment still running), and the app
 * opens on the tab bar.
 */
class LoginMiddleware(
    private val globalNavigator: CompositeGlobalNavigator,
    private val experimentManager: ExperimentEnrollmentManager,
) {

    fun handle(user: UserDataModel): Single<UserDataModel> = Single.fromCallable {
        onLoginSuccess(Optional2.Success(user))
        user
    }

    /** An empty result (a login that failed) changes nothing. */
    fun onLoginSuccess(result: Optional2<*>) {
        if (result.getOrNull() == null) return
        OnboardingScreen.values().filter { it.isLoginEnrollment }.forEach { experimentManager.enrollOrObserve(it, OnboardingPhase.Login) }
        globalNavigator.navigateDelayed(TabBarDestination)
    }
}
