/*
 * Loads the current user for the subscription info screen and publishes it as state.
 * attachNavigator starts a load only when state is empty, setting Loading first. The result is
 * mapped to a model, dropped if empty, mapped to a view item, and delivered on the main thread to
 * UserLoadedLambda, which records analytics and sets ViewLoaded.
 */
package app.subscription.info

import androidx.lifecycle.LiveData
import app.events.SubscriptionInfoEventProcessor
import app.flow3.BaseViewModel
import app.flow3.ComposableScope
import app.flow3.Navigator
import app.lambdas3.UserDataModel
import app.lambdas3.UserMapper
import app.util.optional.Optional2.Success
import editprofile.UserViewItemMapper
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import org.quasania.android.analytics.AnalyticsManager
import app.support.FetchUserStatusUseCase
import app.serialization.UserModel
import timber.log.Timber

class SubscriptionInfoViewModel(
    private val eventProcessor: SubscriptionInfoEventProcessor,
    val getUserUseCase: FetchUserStatusUseCase,
    val analyticsManager: AnalyticsManager,
    val userDomainMapper: UserViewItemMapper,
    val userMapper: UserMapper,
) : BaseViewModel() {

    override fun getEventProcessor() = eventProcessor

    override fun attachNavigator(navigator: Navigator): LiveData<ComposableScope> {
        val state = this.state
        // Any later attach while state holds a value skips the fetch.
        if (state.value == null) {
            state.value = Loading
            val disposables = this.disposables
            disposables.clear()
            disposables.add(
                getUserUseCase.buildSingle(null)
                    .map { userMapper.toModel(Success(it as UserDataModel)) }
                    .filter { it.getOrNull() != null }
                    .map { userDomainMapper.map(it.getOrNull() as UserModel) }
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ UserLoadedLambda(this)(it) }, {
                        Timber.e(it)
                        // Resetting to null lets the next attach start the load again.
                        state.value = null
                    })
            )
        }
        return super.attachNavigator(navigator)
    }
}
