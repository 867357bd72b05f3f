package middleware

import app.globalactions.TabBarDestination
import app.lambdas3.UserDataModel
import app.navigation5.CompositeGlobalNavigator
import app.util.optional.Optional2
import io.reactivex.rxjava3.core.Single

/** What follows a login that worked (its session is already kept): the app opens on the tab bar. */
class LoginMiddleware(private val globalNavigator: CompositeGlobalNavigator) {

    fun handle(user: UserDataModel): Single<UserDataModel> = Single.fromCallable {
        onLoginSuccess(Optional2.Success(user))
        user
    }

    /** An empty result (a login that failed) changes nothing. */
    fun onLoginSuccess(result: Optional2<*>) {
        if (result.getOrNull() != null) globalNavigator.navigateDelayed(TabBarDestination)
    }
}
