/*
 * Builds the profile screen state by joining the user's profile with unread-message updates and
 * tab bar events, posting each result to the state LiveData as Loaded. Navigation events go to the
 * injected event processor; the pipeline is wired when a navigator attaches while state is empty.
 */
package app.profile

import androidx.lifecycle.LiveData
import app.flags.FeatureFlags
import app.flow3.BaseViewModel
import app.flow3.ComposableScope
import app.flow3.EventProcessor
import app.flow3.Navigator
import app.lambdas3.UserDataModel
import app.lambdas3.UserMapper
import app.mapper.Mapper
import app.navigation7.TabBarManagerImpl
import app.scroll.widgets.ScrollToTop
import app.scroll.widgets.TabBarManager
import app.serialization.UserModel
import app.support.FetchUserStatusUseCase
import app.util.optional.Success
import app.util3.subscribeFlowable
import org.quasania.android.analytics.UnreadMessagesProviderImpl
import io.reactivex.rxjava3.core.Flowable

class ProfileViewModel(
    eventProcessor: ProfileEventProcessor,
    private val getOrUpdateUserUseCase: FetchUserStatusUseCase,
    private val userMapper: UserMapper,
    private val domainMapper: Mapper<UserModel, ProfileViewItem>,
    private val unreadMessagesProvider: UnreadMessagesProviderImpl,
    private val tabBarManager: TabBarManager
) : BaseViewModel() {

    private val eventProcessor: EventProcessor = eventProcessor

    override fun getEventProcessor(): EventProcessor = eventProcessor

    override fun attachNavigator(navigator: Navigator): LiveData<ComposableScope> {
        // Once a Loaded value has been posted, later attaches keep the running pipeline; if none
        // has arrived yet, it is built again.
        if (state.value == null) {
            // Drops any earlier pipeline before adding the new one, so it does not keep posting
            // state.
            disposables.clear()

            // Requires the TabBarManagerImpl implementation; any other TabBarManager throws here.
            val tabChanges = (tabBarManager as TabBarManagerImpl).observeTabChanges()
            // Users whose mapping yields null are dropped; each new user replaces the previous
            // unread-messages subscription through switchMap.
            val viewItemFlow: Flowable<ProfileViewItem> = getOrUpdateUserUseCase.buildSingle(null)
                .map { userMapper.toModel(Success(it as UserDataModel)) }
                .filter { it.getOrNull() != null }
                .map { domainMapper.map(it.getOrNull()!!) }
                .switchMap { viewItem ->
                    unreadMessagesProvider.hasUnreadMessages()
                        .map { hasUnreadMessages ->
                            viewItem.copy(hasUnreadMessages = hasUnreadMessages)
                        }
                }
            // A tab bar tap on the shown tab (ScrollToTop) takes a fresh scroll event id; the
            // selected tab stays as it was.
            val stateFlow: Flowable<Loaded> = Flowable.combineLatest(tabChanges, viewItemFlow) { scrollEvent, viewItem ->
                val current = state.value as? Loaded
                // combineLatest emits only after both sources have emitted once; the tab index is
                // carried over, starting at 0.
                Loaded(
                    viewItem = viewItem,
                    selectedTabIndex = current?.selectedTabIndex ?: 0,
                    scrollEventId = if (scrollEvent.getOrNull() is ScrollToTop) FeatureFlags.source.next() else current?.scrollEventId ?: 0,
                )
            }

            disposables.add(stateFlow.subscribeFlowable(ProfileStateMapper(this)::invoke) { })
        }
        return super.attachNavigator(navigator)
    }
}
