package app.signin

import app.action2.SwitchFunction
import org.quasania.android.analytics.AnalyticsManager
import app.cache.trace.AnalyticsScreen
import app.cache.trace.TraceCache
import app.flow3.EventProcessor
import app.home.navigation.PushRegistrar
import app.login.LoginMiddleware
import app.navigation4.CallbackAdapter
import app.references.BoundFunctionReference
import app.login2.IdTokenLoginParams
import app.login2.LoginWithIdTokenUseCase
import serialization.LambdaDispatcher
import io.reactivex.rxjava3.core.Flowable
import reactive.flowable.EmptyResult
import reactive.single.SingleConsumer
import app.rx.SingleOperator
import reactive.single.SingleResume

/**
 * Only SignInGoogleAuth and NoOpEvent emit states. The loading events just navigate and emit
 * nothing.
 */
class GoogleSignInProcessor(
    val signInWithGoogle: LoginWithIdTokenUseCase,
    val loginMiddleware: LoginMiddleware,
    val performanceMonitor: TraceCache,
    val remoteNotificationManager: PushRegistrar,
    val analyticsManager: AnalyticsManager
) : EventProcessor<CreateAccountAction, SignInEvent>() {

    /**
     * Only a ViewLoaded state gets isLoading set. Any other state is re-emitted unchanged.
     */
    private fun updateToLoading(prevState: CreateAccountAction): Flowable<CreateAccountAction> {
        if (prevState !is ViewLoaded) return Flowable.just(prevState)

        val newItem = prevState.viewItem.copy(isLoading = true)
        return Flowable.just(ViewLoaded(newItem))
    }

    override fun process(prevState: CreateAccountAction, event: SignInEvent): Flowable<CreateAccountAction> =
        when (event) {
            is DisplayLoadingEvent -> {
                // Shows the completion screen in loading mode. The empty result leaves the state
                // as it is.
                navigate(CompletionScreenItem(true))
                EventProcessor.noResult()
                EmptyResult.INSTANCE
            }
            is DismissLoadingEvent -> {
                navigate(CompletionScreenItem(false))
                EventProcessor.noResult()
                EmptyResult.INSTANCE
            }
            is SignInGoogleAuth -> {
                // loading is a just() stream, so when merged it emits before the sign-in result
                // arrives.
                val loading = updateToLoading(prevState)
                val token = event.token
                val registrationRequest =
                    remoteNotificationManager.buildRegistrationRequest("", null)
                // The trace starts before the sign-in call is built, so the call's setup falls
                // inside it.
                performanceMonitor.startTrace(AnalyticsScreen.LoginFlow)
                val signIn = signInWithGoogle(IdTokenLoginParams(token, registrationRequest))

                // the sign-in request, wrapped step by step and emitted after the loading state
                val first = SingleOperator(signIn, CallbackAdapter(23, SwitchFunction(9, this)), 0)
                val second = SingleOperator(first, CallbackAdapter(24, LambdaDispatcher(26)), 1)
                val resumed = SingleResume(second, CallbackAdapter(25, this), null)
                // A successful Optional result goes to handleSuccessfulSignInWithGoogle through a
                // reference bound to this processor.
                val handled = SingleConsumer(
                    resumed,
                    CallbackAdapter(
                        26,
                        BoundFunctionReference(
                            1,
                            this,
                            GoogleSignInProcessor::class.java,
                            "handleSuccessfulSignInWithGoogle",
                            "handleSuccessfulSignInWithGoogle(Lcom/example/android/domain/common/Optional;)V",
                            0,
                            27
                        )
                    ),
                    1
                )
                val result = SingleOperator(handled, CallbackAdapter(27, LambdaDispatcher(27)), 1)
                    .toFlowable()

                // Emits the loading state first, then whatever the sign-in chain produces.
                Flowable.merge(loading, result)
            }
            is NoOpEvent -> {
                // Ignores prevState and resets to a loaded view with Google login unavailable.
                Flowable.just(ViewLoaded(
                    CreateAccountViewItem(
                        isLoading = false,
                        isGoogleLoginAvailable = false
                    )
                ))
            }
        }
}
