package app.subscription.info

import androidx.lifecycle.LiveData
import app.data.Outcome
import app.events.SubscriptionInfoEventProcessor
import app.extensions.subscribeWithCallbacks
import app.flow3.BaseViewModel
import app.flow3.Navigator
import editprofile.UserViewItemMapper
import app.rx.SharedRxLambdas
import app.subscription.data.AnalyticsManager
import app.support.FetchUserStatusUseCase
import app.serialization.UserModel

class SubscriptionInfoViewModel(
    override val eventProcessor: SubscriptionInfoEventProcessor,
    val getUserUseCase: FetchUserStatusUseCase,
    val analyticsManager: AnalyticsManager,
    val userDomainMapper: UserViewItemMapper
) : BaseViewModel() {

    override fun attachNavigator(navigator: Navigator): LiveData<out Any> {
        val state = this.state
        // Loading starts only while state is empty, so attaching a navigator again after a
        // rotation does not reload the user.
        if (state.value == null) {
            state.value = Loading
            val disposables = this.disposables
            // Any earlier subscription is cleared before the new one is added, so only one load is
            // active at a time.
            disposables.clear()
            disposables.add(
                getUserUseCase.execute(null)
                    .filter(SharedRxLambdas(11))
                    .map { result: Outcome<*> ->
                        userDomainMapper.toUserViewItem(result.data as UserModel)!!
                    }
                    .subscribeWithCallbacks(UserLoadedLambda(this), SharedRxLambdas(12))
            )
        }
        return super.attachNavigator(navigator)
    }
}
