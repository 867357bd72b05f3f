package app.confirmationcode

import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import app.login2.EmailLoginParams
import app.login2.LoginConfirmationParams
import login.LoginFlowTimeout
import app.login2.LoginWithCodeUseCase
import app.login2.LoginWithEmailUseCase
import middleware.LoginMiddleware
import mvi.EventProcessorBase
import app.home.navigation.PushRegistrar
import org.quasania.android.analytics.events.LoginResendPINRequest
import app.cache.trace.TraceCache
import performance.TraceKind
import rxextensions.logOnError
import app.share.ShareLinkBuilder

/**
 * Turns confirmation-code screen events into state streams; one-shot actions go through navigate()
 * and dispose() and add no state.
 */
class ConfirmationCodeEffectHandler(
    private val signIn: LoginWithCodeUseCase,
    private val sendConfirmationCode: LoginWithEmailUseCase,
    private val loginMiddleware: LoginMiddleware,
    private val performanceMonitor: TraceCache,
    private val eventLogger: ShareLinkBuilder,
    private val remoteNotificationManager: PushRegistrar,
    private val loginFlowTimeoutSeconds: LoginFlowTimeout,
    private val timeoutScheduler: Scheduler = Schedulers.computation()
) : EventProcessorBase<ConfirmationCodeState, ConfirmationCodeExtra>() {

    override fun handle(
        state: ConfirmationCodeState,
        event: ConfirmationCodeExtra
    ): Flowable<ConfirmationCodeState> {
        return when (event) {
            is TimerExpired -> handleTimerExpired(state)
            is TextInputChanged -> handleTextInputChanged(event.code, state)
            is ResendClicked -> handleResendClicked(state)
            is CloseClicked -> {
                navigate(CloseScreen)
                dispose()
                Flowable.empty()
            }
        }
    }

    /**
     * The screen is left on expiry when the state is Loading or the loaded view shows no spinner;
     * a running sign-in keeps it open.
     */
    private fun handleTimerExpired(state: ConfirmationCodeState): Flowable<ConfirmationCodeState> {
        val viewItem = (state as? ViewLoaded)?.viewItem

        // leave the screen unless a sign-in request is still running
        if (state is Loading || viewItem != null && !viewItem.isLoadingVisible) {
            navigate(NavigateBack)
        }
        dispose()
        return Flowable.empty()
    }

    /**
     * A code of four or more characters starts sign-in; shorter input only updates the field.
     * Input before the view loads is dropped.
     */
    private fun handleTextInputChanged(code: String, state: ConfirmationCodeState): Flowable<ConfirmationCodeState> {
        if (state !is ViewLoaded) {
            dispose()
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

        // Emitted first so the spinner shows before the backend answers.
        val viewState = Flowable.just<ConfirmationCodeState>(state.copy(viewItem = newState))
        val deviceToken = grabDeviceToken()
        // The trace is only stopped on success, so a failed or timed-out sign-in leaves it
        // running.
        performanceMonitor.startTrace(TraceKind.LoginFlow)
        // The request, the middleware step and the timeout all sit in one chain, so an overrun on
        // either call ends in the error branch and hides the spinner.
        val loginResult = signIn
            .get(LoginConfirmationParams(newState.email, newState.codeInput, deviceToken, newState.userId))
            .flatMap { loginMiddleware.handle(it) }
            .timeout(loginFlowTimeoutSeconds.get(), TimeUnit.SECONDS, timeoutScheduler)
            .logOnError()
            .doOnSuccess { performanceMonitor.stopTrace(TraceKind.LoginFlow) }
            .flatMapPublisher {
                // On success the code input is kept and only the spinner is cleared.
                Flowable.just<ConfirmationCodeState>(state.copy(viewItem = newState.copy(isLoadingVisible = false)))
            }
            .onErrorReturn { state.copy(viewItem = newState.copy(isLoadingVisible = false)) }

        // concat viewState and backend result
        return Flowable.concat(viewState, loginResult)
    }

    /**
     * Shows the spinner, resends the code, then always ends on a view with no spinner and no
     * error, whether the resend worked or failed.
     */
    private fun handleResendClicked(state: ConfirmationCodeState): Flowable<ConfirmationCodeState> {
        if (state !is ViewLoaded) {
            dispose()
            return Flowable.empty()
        }

        val newState = state.viewItem
        eventLogger.analytics.logEvent(LoginResendPINRequest)
        // copy state for loading view
        val loadingViewState = Flowable.just<ConfirmationCodeState>(
            state.copy(viewItem = newState.copy(isLoadingVisible = true))
        )
        // On success this re-emits the state from before the click, so the last concat step is
        // what clears the spinner.
        val resendResult = sendConfirmationCode
            .get(EmailLoginParams(newState.email, newState.userId))
            .andThen(Flowable.defer { Flowable.just<ConfirmationCodeState>(state) })
            .onErrorReturn { state.copy(viewItem = newState.copy(isLoadingVisible = false)) }

        // concat loading view, backend result and the final view state
        return Flowable.concat(
            loadingViewState,
            resendResult,
            Flowable.just(state.copy(viewItem = newState.copy(isLoadingVisible = false, error = null)))
        )
    }

    /**
     * Registers with an empty string and null; the returned token goes with the sign-in request.
     */
    private fun grabDeviceToken() = remoteNotificationManager.registerPushNotifications("", null)
}
