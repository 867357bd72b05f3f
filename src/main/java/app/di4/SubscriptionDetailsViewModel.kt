package app.di4

import androidx.lifecycle.LiveData
import app.analytics.AnalyticsManager
import app.flow3.BaseViewModel
import app.flow3.EventProcessor
import app.flow3.Navigator
import app.mapper.Mapper
import app.rx.subscribeSafely
import searchfilter.ui.FeatureReducer
import app.serialization.UserModel
import app.support.FetchUserStatusUseCase
import org.quasania.presentation.common.models.user.UserViewItem

class SubscriptionDetailsViewModel(
    private val eventProcessor: FeatureReducer,
    private val getUserUseCase: FetchUserStatusUseCase,
    private val analyticsManager: AnalyticsManager,
    private val userDomainMapper: Mapper<UserModel, UserViewItem>,
    private val domainMapper: Mapper<UserModel, SubscriptionDetailsViewItem>
) : BaseViewModel() {

    override fun getEventProcessor(): EventProcessor {
        return eventProcessor
    }

    override fun attachNavigator(navigator: Navigator): LiveData<*> {
        // Loading starts only on the first attach, so reattaching after a config change keeps the
        // existing state and subscription.
        if (state.value == null) {
            state.value = Loading
            disposables.clear()

            // Users that are absent are filtered out, so the state stays Loading until one is
            // present.
            val observable = getUserUseCase.execute(null)
                .filter { it.isPresent() }
                .map {
                    // Both mappers are assumed to give non-null for a present user; a null throws
                    // inside map and reaches the empty error handler.
                    val userViewItem = userDomainMapper.map(it.getOrThrow())!!
                    val viewItem = domainMapper.map(it.getOrThrow())!!
                    Pair(userViewItem, viewItem)
                }

            disposables.add(observable.subscribeSafely({ result ->
                val (userViewItem, viewItem) = result
                analyticsManager.setUser(userViewItem)
                // Analytics gets the user before the view state is published.
                state.value = ViewLoaded(viewItem)
            }, { }))
        }
        return super.attachNavigator(navigator)
    }
}
