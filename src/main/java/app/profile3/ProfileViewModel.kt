package app.profile3

import androidx.lifecycle.LiveData as f0_2
import app.invite5.BirthdayShareUseCase
import app.flow3.BaseViewModel
import app.flow3.Navigator
import app.profilestats.ProfileStatsSettingsUseCase
import app.rx.toFlowable
import app.scroll.widgets.TabBarManager
import app.support.FetchUserUseCase
import io.reactivex.rxjava3.core.Flowable as g_2
import org.quasania.android.analytics.AnalyticsManager
import app.util.optional.Optional
import tw.h_2
import xw.e_2

class ProfileViewModel(
    override val eventProcessor: ProfileReducer,
    val getOrUpdateUser: FetchUserUseCase,
    val getProfileStatsSettingsUseCase: ProfileStatsSettingsUseCase,
    val getBirthdayShareWidgetUseCase: BirthdayShareUseCase,
    private val analyticsManager: AnalyticsManager,
    private val domainMapper: SideMenuViewItemMapper,
    private val tabBarManager: TabBarManager,
) : BaseViewModel() {

    private var updateDisposable: e_2? = null

    /**
     * Releases the update subscription before the base class clears the rest.
     */
    override fun onCleared() {
        updateDisposable?.let { yw.g_2.a(it) }
        super.onCleared()
    }

    override fun attachNavigator(navigator: Navigator): f0_2<*>? {

        // Subscriptions are built only while no state exists, so attaching a navigator again later
        // reuses the running stream.
        if (state.d() == null) {

            // Drops any earlier subscriptions before adding the new ones.
            disposables.d()

            // The predicate admits only users with a non-empty id into the menu.
            val user = qw.s0_2(
                getOrUpdateUser.observe(null),
                { user -> user.id.isNotEmpty() },
                0,
            )

            val profileStatsSettings = getProfileStatsSettingsUseCase
                .observe(null)

            // A badge change triggers a new read of the unread content card updates. Any unread
            // update marks a new message as available.
            val isNewMessageAvailableFlowable = qw.p1_2(
                h_2(
                    tabBarManager.observeTabBadgeState()
                        .g(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                        .d(io.reactivex.rxjava3.schedulers.Schedulers.io()),
                    0,
                ).h()
                    .r()
                    .C(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                    .J {
                        analyticsManager.unreadContentCardUpdates()
                            .toFlowable()
                    },
                { updates -> updates.isNotEmpty() },
                0,
            )

            // Each double-tap event is turned into its hash code, giving the view an id to react
            // to for scrolling.
            val scrollEventIdFlowable = tabBarManager.getMeTabDoubleTapEvents().map(this::handleTabBarState)

            // True while the birthday share widget exists. It is passed on as isCommunityLoading.
            val shouldShowBirthdayShareWidget = qw.p1_2(
                getBirthdayShareWidgetUseCase.observe(null),
                { widget -> widget != null },
                0,
            )

            val sideMenuViewItem = g_2.f(
                user,
                profileStatsSettings,
                isNewMessageAvailableFlowable,
                scrollEventIdFlowable,
                shouldShowBirthdayShareWidget,
            ) { user, profileStats, isNewMessageAvailable, scrollEventId, shouldShowBirthdayShareWidget ->
                domainMapper.map(
                    ProfileInputs(
                        user                    = user,
                        profileSettings         = profileStats,
                        isNewMessageAvailable   = isNewMessageAvailable,
                        scrollEventId           = scrollEventId,
                        isCommunityLoading      = shouldShowBirthdayShareWidget,
                    )
                )
            }

            disposables.a(
                tq0.a.v(
                    sideMenuViewItem,
                    { sideMenuViewItem ->
                        if (state.d() == null) {
                            analyticsManager.setUser(sideMenuViewItem.userInfo.userViewItem)
                        }

                        state.j(ViewLoaded(viewItem = sideMenuViewItem))
                    },
                    { },
                )
            )
        }

        return super.attachNavigator(navigator)
    }

    /**
     * Only the hash is used, so events with equal hashes produce the same id.
     */
    private fun handleTabBarState(tabBarState: Optional<*>): Int = tabBarState.hashCode()
}
