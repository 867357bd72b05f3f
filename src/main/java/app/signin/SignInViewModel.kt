package app.signin

import androidx.lifecycle.LiveData
import org.quasania.android.analytics.AnalyticsManager
import app.experiment2.AccountCreationExperimentUseCase
import app.flow3.BaseViewModel
import app.flow3.Navigator
import app.functions.ActionRunner
import app.navigation4.CallbackAdapter
import app.rx.Disposables
import app.tracking.DefaultAnalyticsManager
import java.util.concurrent.TimeUnit
import org.quasania.android.analytics.events.LoginBegin
import org.quasania.android.analytics.events.SignInScreenSource
import io.reactivex.rxjava3.schedulers.Schedulers

class SignInViewModel(
    private val eventProcessor: GoogleSignInProcessor,
    val analyticsManager: AnalyticsManager,
    val isUserEnrolledInAccountCreationVariantUseCase: AccountCreationExperimentUseCase
) : BaseViewModel<CreateAccountAction, SignInEvent>() {

    override fun getEventProcessor() = eventProcessor

    /**
     * Setup runs only while state is still null. A state that already exists skips the LoginBegin
     * log and the enrolment check.
     */
    override fun attachNavigator(navigator: Navigator): LiveData<*> {
        if (state.value == null) {
            state.value = LoadingState
            (analyticsManager as DefaultAnalyticsManager).logger
                .logEvent(LoginBegin(SignInScreenSource.fromScreen("email_ask")))
            // Kept in disposables with the other subscriptions. If no answer comes within 5
            // seconds, the timeout error takes the failure path, which hides Google login.
            Disposables.add(
                disposables,
                ActionRunner.subscribe(
                    isUserEnrolledInAccountCreationVariantUseCase(null)
                        .timeout(5, TimeUnit.SECONDS, Schedulers.single()),
                    CallbackAdapter(28, SignInCallback(this, 0)),
                    CallbackAdapter(29, SignInCallback(this, 1))
                )
            )
        }
        // The base attach runs on every call, including the first.
        return super.attachNavigator(navigator)
    }
}
