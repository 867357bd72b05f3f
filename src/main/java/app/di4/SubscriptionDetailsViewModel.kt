package app.di4

import androidx.lifecycle.LiveData
import app.flow3.BaseViewModel
import app.flow3.ComposableScope
import app.flow3.EventProcessor
import app.flow3.Navigator
import app.lambdas3.UserDataModel
import app.lambdas3.UserMapper
import app.mapper.Mapper
import app.util.optional.Optional2.Success
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import org.quasania.android.analytics.AnalyticsManager
import app.serialization.UserModel
import app.support.FetchUserStatusUseCase
import org.quasania.presentation.common.models.user.UserViewItem

class SubscriptionDetailsViewModel(
    private val eventProcessor: SubscriptionDetailsEventProcessor,
    private val getUserUseCase: FetchUserStatusUseCase,
    private val analyticsManager: AnalyticsManager,
    private val userDomainMapper: Mapper<UserModel, UserViewItem>,
    private val domainMapper: Mapper<UserModel, SubscriptionDetailsViewItem>,
    private val userMapper: UserMapper,
) : BaseViewModel() {

    override fun getEventProcessor(): EventProcessor {
        return eventProcessor
    }

    override fun attachNavigator(navigator: Navigator): LiveData<ComposableScope> {
        // Loading starts on the first attach or after a failed load, so reattaching after a config change keeps the
        // existing state and subscription.
        if (state.value == null) {
            state.value = Loading
            disposables.clear()

            // Users that are absent are filtered out, so the state stays Loading until one is
            // present.
            val observable = getUserUseCase.buildSingle(null)
                .map { userMapper.toModel(Success(it as UserDataModel)) }
                .filter { it.getOrNull() != null }
                .map {
                    // Both mappers are assumed to give non-null for a present user; a null throws
                    // inside map and reaches the error handler.
                    val userViewItem = userDomainMapper.map(it.getOrThrow()!!)
                    val viewItem = domainMapper.map(it.getOrThrow()!!)
                    Pair(userViewItem, viewItem)
                }

            disposables.add(observable.observeOn(AndroidSchedulers.mainThread()).subscribe({ result ->
                val (userViewItem, viewItem) = result
                analyticsManager.setUser(userViewItem)
                // Analytics gets the user before the view state is published.
                state.value = ViewLoaded(viewItem)
            }, { state.value = null }))
        }
        return super.attachNavigator(navigator)
    }
}
