/*
 * Builds the side menu state by combining the user, the profile stats settings, the unread message
 * flag and tab changes into SideMenuViewItem values, posted as ViewLoaded. The pipeline is set up
 * only on an attachNavigator call made while the state LiveData is still empty, and it is held in
 * disposables. User events are handled by ProfileReducer through getEventProcessor.
 */
package app.profile3

import androidx.lifecycle.LiveData
import app.flow3.BaseViewModel
import app.flow3.ComposableScope
import app.flow3.Navigator
import app.lambdas3.UserMapper
import app.navigation7.TabBarManagerImpl
import app.profilestats.ProfileStatsSettingsUseCase
import app.scroll.widgets.TabBarManager
import app.lambdas3.UserDataModel
import app.support.FetchUserStatusUseCase
import app.util.optional.Optional2
import app.util.optional.Optional2.Success
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.disposables.Disposable
import org.quasania.android.analytics.AnalyticsManager
import org.quasania.android.analytics.UnreadMessagesProviderImpl

class ProfileViewModel(
    private val eventProcessor: ProfileReducer,
    val getOrUpdateUser: FetchUserStatusUseCase,
    private val userMapper: UserMapper,
    val getProfileStatsSettingsUseCase: ProfileStatsSettingsUseCase,
    private val analyticsManager: AnalyticsManager,
    private val domainMapper: SideMenuViewItemMapper,
    private val tabBarManager: TabBarManager,
) : BaseViewModel() {

    private var updateDisposable: Disposable? = null

    override fun getEventProcessor() = eventProcessor

    override fun onCleared() {
        updateDisposable?.dispose()
        super.onCleared()
    }

    override fun attachNavigator(navigator: Navigator): LiveData<ComposableScope> {

        // This guard means setup happens once: after a ViewLoaded has been posted, later attaches
        // only reattach the navigator.
        if (state.value == null) {

            // Clearing first drops earlier subscriptions, so an older pipeline does not keep
            // posting alongside the new one.
            disposables.clear()

            // The user is mapped to a model and kept only when it has a non-empty id. Otherwise
            // nothing is emitted and no view item is produced. The !! holds because the filter has
            // already rejected a missing model.
            val user = getOrUpdateUser.buildSingle(null)
                .map { userMapper.toModel(Success(it as UserDataModel)) }
                .filter { user -> user.getOrNull()?.id?.isNotEmpty() == true }
                .map { it.getOrNull()!! }

            val profileStatsSettings = getProfileStatsSettingsUseCase
                .observe(null)

            // Any unread content card marks a new message as available.
            val isNewMessageAvailableFlowable = UnreadMessagesProviderImpl(analyticsManager).hasUnreadMessages()

            // This cast requires the TabBarManagerImpl implementation; any other TabBarManager
            // throws ClassCastException here.
            val scrollEventIdFlowable = (tabBarManager as TabBarManagerImpl).observeTabChanges().map(this::handleTabBarState)

            // combineLatest waits until all four sources have emitted once, then maps again on
            // each later emission from any of them. Community loading is always passed as false.
            val sideMenuViewItem = Flowable.combineLatest(
                user,
                profileStatsSettings,
                isNewMessageAvailableFlowable,
                scrollEventIdFlowable,
            ) { user, profileStats, isNewMessageAvailable, scrollEventId ->
                domainMapper.map(
                    ProfileInputs(
                        user                    = user,
                        profileSettings         = profileStats,
                        isNewMessageAvailable   = isNewMessageAvailable,
                        scrollEventId           = scrollEventId,
                        isCommunityLoading      = false,
                    )
                )
            }

            // Analytics gets the user only while the state is still empty, and each emission
            // replaces the state with a new ViewLoaded. The error callback does nothing, so an
            // error ends the stream without changing the state.
            disposables.add(
                sideMenuViewItem.subscribe(
                    { sideMenuViewItem ->
                        if (state.value == null) {
                            analyticsManager.setUser(sideMenuViewItem.userInfo.userViewItem)
                        }

                        state.postValue(ViewLoaded(viewItem = sideMenuViewItem))
                    },
                    { },
                )
            )
        }

        return super.attachNavigator(navigator)
    }

    /**
     * Reduces the tab state to its hash code, so a tab change gives the mapper a new scrollEventId
     * whenever the hash differs.
     */
    private fun handleTabBarState(tabBarState: Optional2<*>): Int = tabBarState.hashCode()
}
