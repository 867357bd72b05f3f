/*
 * Maps confirmation-code screen events to streams of screen state. A code of four or more
 * characters triggers sign-in: the loading state goes out first, then the use case, login
 * middleware and timeout chain resolves to the same state with loading cleared, on success or
 * failure. Resend logs an analytics event and requests a new code between a loading state and a
 * final state with the error message cleared. Timer expiry and close only navigate and emit no
 * state.
 */
package app.confirmationcode

import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import app.login2.EmailLoginParams
import app.login2.LoginConfirmationParams
import app.login2.LoginFlowTimeout
import app.lambdas3.UserDataModel
import app.flow3.ComposableContent
import app.flow3.ComposableScope
import io.reactivex.rxjava3.core.Single
import app.login2.LoginWithCodeUseCase
import app.login2.LoginWithEmailUseCase
import middleware.LoginMiddleware
import app.flow3.EventProcessor
import app.home.navigation.PushRegistrar
import org.quasania.android.analytics.events.LoginResendPINRequest
import app.cache.trace.TraceCache
import app.cache.trace.AnalyticsScreen as TraceKind
import app.rx.logError as logOnError
import org.quasania.android.analytics.AnalyticsManager

/**
 * Turns confirmation-code screen events into state streams; one-shot actions go through navigate()
 * and add no state (the processor is disposed with its view model: disposing it here would drop the
 * navigation still queued for the main thread).
 */
/** The state of the confirmation code screen: [Loading] or a loaded [ViewLoaded]. */
typealias ConfirmationCodeState = ScreenAction

class ConfirmationCodeEffectHandler(
    private val signIn: LoginWithCodeUseCase,
    private val sendConfirmationCode: LoginWithEmailUseCase,
    private val loginMiddleware: LoginMiddleware,
    private val performanceMonitor: TraceCache,
    private val eventLogger: AnalyticsManager,
    private val remoteNotificationManager: PushRegistrar,
    private val loginFlowTimeoutSeconds: LoginFlowTimeout,
    private val timeoutScheduler: Scheduler = Schedulers.computation()
) : EventProcessor() {

    override fun process(
        state: ComposableScope,
        event: ComposableContent
    ): Flowable<ConfirmationCodeState> {
        // Casts for the handlers below; a state or event of any other type makes a cast throw
        // ClassCastException.
        state as ConfirmationCodeState
        return when (event as ConfirmationCodeExtra) {
            is TimerExpired -> handleTimerExpired(state)
            is TextInputChanged -> handleTextInputChanged((event as TextInputChanged).code, state)
            is ResendClicked -> handleResendClicked(state)
            is CloseClicked -> {
                navigate(CloseScreen)
                Flowable.empty()
            }
        }
    }

    /**
     * Only decides whether to navigate back and emits nothing. Loading, or ViewLoaded with
     * isLoadingVisible false, leaves; ViewLoaded with it true stays so a running sign-in can
     * finish.
     */
    private fun handleTimerExpired(state: ConfirmationCodeState): Flowable<ConfirmationCodeState> {
        val viewItem = (state as? ViewLoaded)?.viewItem

        // leave the screen unless a sign-in request is still running
        if (state is Loading || viewItem != null && !viewItem.isLoadingVisible) {
            navigate(NavigateBack)
        }
        return Flowable.empty()
    }

    /**
     * Ignored until the state is ViewLoaded. '123' emits one state holding the text with loading
     * off; '1234' emits that state with loading on and then starts sign-in.
     */
    private fun handleTextInputChanged(code: String, state: ConfirmationCodeState): Flowable<ConfirmationCodeState> {
        if (state !is ViewLoaded) {
            return Flowable.empty()
        }

        // copy state for loading view
        val newState = state.viewItem.copy(
            codeInput = code,
            isLoadingVisible = code.length >= 4
        )

        // no complete code yet, show just state
        if (code.length < 4) {
            return Flowable.just(state.copy(viewItem = newState))
        }

        val viewState = Flowable.just<ConfirmationCodeState>(state.copy(viewItem = newState))
        val deviceToken = grabDeviceToken()
        performanceMonitor.startTrace(TraceKind.LoginFlow)
        // Each complete input starts one attempt: the result passes through the login middleware
        // and must finish within timeoutSeconds; a timeout or any failure turns into the
        // non-loading state, so the spinner never stays up after an error. The trace is stopped
        // only on success.
        val loginResult = signIn
            .buildMaybe(LoginConfirmationParams(newState.email, newState.codeInput, deviceToken, newState.userId))
            .flatMap { loginMiddleware.handle(it as UserDataModel) }
            .timeout(loginFlowTimeoutSeconds.timeoutSeconds, TimeUnit.SECONDS, timeoutScheduler)
            .logOnError()
            .doOnSuccess { performanceMonitor.stopTrace(TraceKind.LoginFlow) }
            .flatMapPublisher {
                // Built from the captured state and newState, so the entered code stays in place
                // after sign-in.
                Flowable.just<ConfirmationCodeState>(state.copy(viewItem = newState.copy(isLoadingVisible = false)))
            }
            .onErrorReturn { state.copy(viewItem = newState.copy(isLoadingVisible = false)) }

        // concat viewState and backend result
        return Flowable.concat(viewState, loginResult)
    }

    /**
     * Works only on ViewLoaded. Emits the loading state, then the original state once the request
     * completes (or a non-loading state on error), then in every case a state with loading off and
     * errorMessage null.
     */
    private fun handleResendClicked(state: ConfirmationCodeState): Flowable<ConfirmationCodeState> {
        if (state !is ViewLoaded) {
            return Flowable.empty()
        }

        val newState = state.viewItem
        eventLogger.logEvent(LoginResendPINRequest)
        // copy state for loading view
        val loadingViewState = Flowable.just<ConfirmationCodeState>(
            state.copy(viewItem = newState.copy(isLoadingVisible = true))
        )
        val resendResult = sendConfirmationCode
            .buildFlowFor(EmailLoginParams(newState.email, newState.userId))
            .andThen(Flowable.defer { Flowable.just<ConfirmationCodeState>(state) })
            .onErrorReturn { state.copy(viewItem = newState.copy(isLoadingVisible = false)) }

        // concat loading view, backend result and the final view state
        return Flowable.concat(
            loadingViewState,
            resendResult,
            Flowable.just(state.copy(viewItem = newState.copy(isLoadingVisible = false, errorMessage = null)))
        )
    }

    private fun grabDeviceToken() = remoteNotificationManager.registerPushNotifications("", null)
}
