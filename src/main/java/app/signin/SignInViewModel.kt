package app.signin

import androidx.lifecycle.LiveData
import org.quasania.android.analytics.AnalyticsManager
import app.experiment2.AccountCreationExperimentUseCase
import app.flow3.BaseViewModel
import app.flow3.ComposableScope
import app.flow3.Navigator
import java.util.concurrent.TimeUnit
import org.quasania.android.analytics.events.LoginBegin
import org.quasania.android.analytics.events.SignInScreenSource
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.kotlin.plusAssign
import kotlin.reflect.KClass
import preferences.RxPreferences

/** The create account screen's view model: its state is a [CreateAccountAction], its events [SignInEvent]s. */
class SignInViewModel(
    private val eventProcessor: GoogleSignInProcessor,
    val analyticsManager: AnalyticsManager,
    val isUserEnrolledInAccountCreationVariantUseCase: AccountCreationExperimentUseCase,
    private val preferences: RxPreferences
) : BaseViewModel() {

    override fun getEventProcessor() = eventProcessor

    /**
     * Setup runs only while state is still null. A state that already exists skips the LoginBegin
     * log and the enrolment check.
     */
    override fun attachNavigator(navigator: Navigator): LiveData<ComposableScope> {
        if (state.value == null) {
            state.value = ViewLoaded(CreateAccountViewItem(true, false))
            analyticsManager.logEvent(LoginBegin(SignInScreenSource.fromScreen("email_ask")))
            // Kept in disposables with the other subscriptions. If no answer comes within 5
            // seconds, the timeout error takes the failure path, the plain landing.
            disposables += isUserEnrolledInAccountCreationVariantUseCase.buildMaybe(null)
                .timeout(5, TimeUnit.SECONDS, Schedulers.single())
                .subscribe({ SignInCallback(this, 0)(it) }, { SignInCallback(this, 1)(it) })
        }
        // The base attach runs on every call, including the first.
        return super.attachNavigator(navigator)
    }

    /** The value stored in the app's preferences under [key], as a [type]; [defaultValue] when none is stored. */
    fun <T : Any> connector(key: String, defaultValue: T?, type: KClass<T>): T? =
        preferences.observeValuePreference(key).blockingFirst().getOrNull()?.let { type.javaObjectType.cast(it) } ?: defaultValue
}
