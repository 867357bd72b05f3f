package app.signin

import org.quasania.android.analytics.AnalyticsManager
import app.cache.trace.AnalyticsScreen
import app.cache.trace.TraceCache
import app.flow3.ComposableContent
import app.flow3.ComposableScope
import app.flow3.EventProcessor
import app.home.navigation.PushRegistrar
import middleware.LoginMiddleware
import app.login2.IdTokenLoginParams
import app.login2.LoginWithIdTokenUseCase
import app.util.optional.Empty
import app.util.optional.Optional
import app.util.optional.Optional2
import io.reactivex.rxjava3.core.Flowable

/**
 * Only SignInGoogleAuth and NoOpEvent emit states. The loading events, Log in and Continue with
 * e-mail only navigate (loading shown or dismissed; sign-in, for an existing or a new account) and emit nothing.
 */
class GoogleSignInProcessor(
    val signInWithGoogle: LoginWithIdTokenUseCase,
    val loginMiddleware: LoginMiddleware,
    val performanceMonitor: TraceCache,
    val remoteNotificationManager: PushRegistrar,
    val analyticsManager: AnalyticsManager
) : EventProcessor() {

    /**
     * Only a ViewLoaded state gets isLoading set. Any other state is re-emitted unchanged.
     */
    private fun updateToLoading(prevState: CreateAccountAction): Flowable<CreateAccountAction> {
        if (prevState !is ViewLoaded) return Flowable.just(prevState)

        val newItem = CreateAccountViewItem(true, prevState.viewItem.isEnrolledInOptimizedLanding)
        return Flowable.just(ViewLoaded(newItem))
    }

    override fun process(state: ComposableScope, event: ComposableContent): Flowable<CreateAccountAction> {
        val prevState = state as CreateAccountAction
        return when (event) {
            is DisplayLoadingEvent -> {
                // Shows the screen's loading while Google's sign-in is up. The empty result leaves
                // the state as it is.
                navigate(CompletionScreenItem(true))
                noChange()
            }
            is DismissLoadingEvent -> {
                navigate(CompletionScreenItem(false))
                noChange()
            }
            is PrimaryActionEvent -> {
                navigate(NavigateToSignIn(true))
                noChange()
            }
            is SecondaryActionEvent -> {
                navigate(NavigateToSignIn(false))
                noChange()
            }
            is SignInGoogleAuth -> {
                // loading is a just() stream, so when concatenated it emits before the sign-in
                // result arrives.
                val loading = updateToLoading(prevState)
                val registrationRequest = remoteNotificationManager.registerPushNotifications(
                    token = "",
                    appsFlyerId = analyticsManager.appsFlyerId() ?: "",
                )
                // The trace starts before the sign-in call is built, so the call's setup falls
                // inside it.
                performanceMonitor.startTrace(AnalyticsScreen.LoginFlow)
                val result = signInWithGoogle.buildMaybe(IdTokenLoginParams(event.token, registrationRequest))
                    .map<Optional<*>> { Optional2.Success(it) }
                    .onErrorReturn { Empty }
                    .doOnSuccess { loginMiddleware.onLoginSuccess(it as Optional2<*>) }
                    .ignoreElement()
                    .andThen(Flowable.just<CreateAccountAction>(ViewLoaded(CreateAccountViewItem(false, false))))

                // Emits the loading state first, then the loaded screen once the sign-in is over.
                Flowable.concat(loading, result)
            }
            else -> {
                // NoOpEvent: ignores prevState and resets to a loaded view.
                Flowable.just(ViewLoaded(CreateAccountViewItem(false, false)))
            }
        }
    }
}
