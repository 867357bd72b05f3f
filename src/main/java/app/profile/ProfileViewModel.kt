package app.profile

import androidx.lifecycle.LiveData
import app.flow3.BaseViewModel
import app.flow3.EventProcessor
import app.flow3.Navigator
import app.mapper.Mapper
import app.scroll.widgets.TabBarManager
import app.support.FetchUserUseCase
import app.util3.subscribeFlowable
import org.quasania.android.analytics.UnreadMessagesProviderImpl
import io.reactivex.rxjava3.core.Flowable

class ProfileViewModel(
    eventProcessor: ProfileEventProcessor,
    private val getOrUpdateUserUseCase: FetchUserUseCase,
    private val domainMapper: Mapper,
    private val unreadMessagesProvider: UnreadMessagesProviderImpl,
    private val tabBarManager: TabBarManager
) : BaseViewModel() {

    override val eventProcessor: EventProcessor = eventProcessor

    override fun attachNavigator(navigator: Navigator): LiveData<*> {
        if (state.current() == null) {
            disposables.clear()

            val tabChanges = tabBarManager.observeTabChanges()
            val viewItemFlow: Flowable<ProfileViewItem> = getOrUpdateUserUseCase.execute(null)
                .filter { it.user != null }
                .map { domainMapper.map(it.user)!! as ProfileViewItem }
                .switchMap { viewItem ->
                    unreadMessagesProvider.hasUnreadMessages()
                        .map { hasUnreadMessages ->
                            viewItem.copy(hasUnreadMessages = hasUnreadMessages)
                        }
                }
            val stateFlow: Flowable<Loaded> = Flowable.combineLatest(tabChanges, viewItemFlow) { scrollEvent, viewItem ->
                Loaded(
                    viewItem = viewItem,
                    selectedTabIndex = scrollEvent.tabIndex,
                    scrollEventId = scrollEvent.id,
                )
            }

            disposables.add(
                subscribeFlowable(
                    stateFlow,
                    success = ProfileStateMapper(this),
                    error = { }
                )
            )
        }
        return super.attachNavigator(navigator)
    }
}
