/*
 * Turns each sign-in action into a Flowable of ViewLoaded states for the screen. The three
 * branches that call use cases first emit a copy with isLoading true, then run an Rx chain, then
 * emit the state with isLoading false; Flowable.concat makes the loading frame come first. The pin
 * branch refreshes remote configuration under a timeout before sending the pin. The two sign-in
 * branches hand their result, wrapped as Optional2.Success or Empty, to loginMiddleware.
 * Navigation goes through navigate with NavigateToAuthCode or SignInToOnBoardingSingle.
 */
package app.auth3

import org.quasania.android.analytics.AnalyticsManager
import app.cache.trace.AnalyticsScreen
import app.cache.trace.TraceCache
import app.config.RemoteConfigUpdate
import app.flow3.ComposableContent
import app.flow3.ComposableScope
import app.flow3.EventProcessor
import app.home.navigation.PushRegistrar
import app.login2.IdTokenLoginParams
import app.login2.LoginFlowTimeout
import middleware.LoginMiddleware
import app.login2.LoginRequestUseCase
import app.login2.LoginWithIdTokenUseCase
import app.login2.LoginWithTokenUseCase
import app.login2.TokenLoginParams
import app.rx.logError
import ui.textfield.TextFieldEmail
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import app.util.optional.Empty
import app.util.optional.Optional
import app.util.optional.Optional2

class SignInReducer(
    private val sendPin: LoginRequestUseCase,
    private val signInWithToken: LoginWithTokenUseCase,
    private val signInWithGoogle: LoginWithIdTokenUseCase,
    private val updateRemoteConfiguration: RemoteConfigUpdate,
    private val loginMiddleware: LoginMiddleware,
    private val performanceMonitor: TraceCache,
    private val analyticsManager: AnalyticsManager,
    private val remoteNotificationManager: PushRegistrar,
    private val loginFlowTimeoutSeconds: LoginFlowTimeout,
) : EventProcessor() {

    /**
     * Runs the timer of the remote-config timeout on RxJava's computation threads.
     */
    private val timeoutScheduler: Scheduler = Schedulers.computation()

    override fun process(state: ComposableScope, event: ComposableContent): Flowable<ViewLoaded> {
        // Any state other than ViewLoaded throws ClassCastException here, so the later safe casts
        // to ViewLoaded always succeed.
        state as ViewLoaded
        return when (val action = event as SignInAction) {
            is SignInAction.ContentProgress -> {
                val email = (state as? ViewLoaded)?.viewItem?.emailInput?.text ?: ""
                val loadingState = state.withLoading(true)
                // A failed or slow config refresh goes to logError and is then dropped, so the pin
                // is still sent. For example, with timeoutSeconds 5, a refresh still running after
                // 5 s errors, completes, and then sendPin runs; its Completable is built only at
                // that moment through defer. Navigation happens only when sendPin completes. If
                // sendPin fails, the original state is emitted, which keeps isLoading as it was
                // before this action.
                val sendPinResult = updateRemoteConfiguration.update()
                    .timeout(
                        loginFlowTimeoutSeconds.timeoutSeconds,
                        TimeUnit.SECONDS,
                        timeoutScheduler
                    )
                    .logError()
                    .onErrorComplete()
                    .andThen(Completable.defer { sendPin.buildFlowFor(email) })
                    .doOnComplete { navigate(NavigateToAuthCode(email)) }
                    .andThen(Flowable.defer { state.withLoading(false) })
                    .onErrorReturn { state }

                Flowable.concat(loadingState, sendPinResult)
            }

            is BackgroundColorMapper -> {
                val newState = if (state is ViewLoaded) {
                    // Replaces the email field with the typed text, keeps its placeholder, and
                    // clears any error message.
                    val updatedViewItem = state.viewItem.copy(
                        emailInput = TextFieldEmail(action.email, state.viewItem.emailInput.placeholder),
                        errorMessage = ""
                    )
                    Single.just(ViewLoaded(updatedViewItem))
                } else Single.just(state)
                newState.toFlowable()
            }

            is AsyncThemeLoader -> {
                val token = (state as? ViewLoaded)?.viewItem?.emailInput?.text ?: ""
                val loadingState = state.withLoading(true)
                // This is evaluated as soon as process runs, not on subscription, and is passed an
                // empty push token.
                val registrationData = remoteNotificationManager.registerPushNotifications(
                    token = "",
                    appsFlyerId = analyticsManager.appsFlyerId() ?: ""
                )
                val authenticationRequest =
                    signInWithToken.buildMaybe(TokenLoginParams(token, registrationData))
                // Errors become Empty, so loginMiddleware is called on failure too. An empty Maybe
                // skips the handler but still clears loading.
                val signInResult = authenticationRequest
                    .map<Optional<*>> { Optional2.Success(it) }
                    .onErrorReturn { Empty }
                    .doOnSuccess(::handleSuccessfulSignInWithToken)
                    .ignoreElement()
                    .andThen(Flowable.defer { state.withLoading(false) })

                Flowable.concat(loadingState, signInResult)
            }

            is FavoritesOverviewListener -> {
                val loadingState = state.withLoading(true)
                val registrationData = remoteNotificationManager.registerPushNotifications(
                    token = "",
                    appsFlyerId = analyticsManager.appsFlyerId() ?: ""
                )
                performanceMonitor.startTrace(AnalyticsScreen.LoginFlow)
                val authenticationRequest =
                    signInWithGoogle.buildMaybe(
                        IdTokenLoginParams(action.idToken, registrationData)
                    )
                // The config refresh runs after sign-in and passes the sign-in result through, so
                // a failure in either step becomes Empty.
                val signInResult = authenticationRequest
                    .flatMap { result: Any -> updateRemoteConfiguration.update().toSingleDefault(result) }
                    .map<Optional<*>> { Optional2.Success(it) }
                    .onErrorReturn { Empty }
                    .doOnSuccess(::handleSuccessfulSignInWithGoogle)
                    .ignoreElement()
                    .andThen(Flowable.defer { state.withLoading(false) })

                Flowable.concat(loadingState, signInResult)
            }

            is SignInAction.AppBackground -> {
                // The state stays unchanged; only navigation happens.
                navigate(SignInToOnBoardingSingle)
                Flowable.just(state)
            }
        }
    }

    /**
     * Gets Optional2.Success with the result, or Empty when sign-in or the config refresh failed.
     */
    private fun handleSuccessfulSignInWithGoogle(result: Optional<*>) {
        loginMiddleware.onLoginSuccess(result)
    }

    /**
     * Gets Optional2.Success, or Empty when the token request failed.
     */
    private fun handleSuccessfulSignInWithToken(result: Optional<*>) {
        loginMiddleware.onLoginSuccess(result)
    }

    /**
     * Copies the view item with the given loading flag and wraps it in a one-element Flowable.
     */
    private fun ViewLoaded.withLoading(isLoading: Boolean): Flowable<ViewLoaded> {
        val loadingState = (this as? ViewLoaded)?.viewItem?.let {
            ViewLoaded(it.copy(isLoading = isLoading))
        } ?: this
        return Flowable.just(loadingState)
    }
}
