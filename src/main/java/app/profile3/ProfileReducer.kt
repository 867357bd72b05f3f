package app.profile3

import app.community.CommunityUseCase
import app.flow3.Event
import app.flow3.EventProcessor
import app.flow3.FlowState
import app.network.NetworkManager
import app.profilestats.UpdateProfileStatsSettingsUseCase
import app.resources2.ResourceReader
import io.reactivex.rxjava3.core.Flowable as g_2
import org.quasania.android.R
import org.quasania.android.analytics.AnalyticsManager
import org.quasania.android.analytics.events.ButtonPress
class ProfileReducer(
    updateProfileStatsSettings: UpdateProfileStatsSettingsUseCase,
    private val getCommunityUrlUseCase: CommunityUseCase,
    private val analyticsManager: AnalyticsManager,
    private val stringProvider: ResourceReader,
    private val networkManager: NetworkManager,
) : EventProcessor() {

    /**
     * Both casts assume only profile states and profile events reach this processor. Any other
     * type throws ClassCastException.
     */
    override fun process(state: FlowState, event: Event): g_2<out FlowState> {
        val profileState = state as ProfileState
        val profileEvent = event as CompletionScreenItem
        return when (profileEvent) {
            is OpenComposerHolder       -> {
                navigate(ComposerHolder)
                checkEmpty()
            }

            is OpenBoxAlignment    -> {
                navigate(BoxAlignment)
                checkEmpty()
            }

            is OpenDefinitionLambda    -> {
                navigate(DefinitionLambda)
                checkEmpty()
            }

            is OpenItemType -> {
                navigate(ItemType)
                checkEmpty()
            }

            is OpenListener -> {
                navigate(Listener)
                checkEmpty()
            }

            is OpenContentKindMapping       -> {
                navigate(ContentKindMapping)
                checkEmpty()
            }

            is CommunityClicked      -> {
                // The press is logged before any check, so it is counted even when nothing else
                // happens.
                analyticsManager.logEvent(ButtonPress(ButtonPress.Type.Community))

                // Ignored unless the screen is loaded.
                val loaded = profileState as? ViewLoaded
                    ?: return checkEmpty()

                // When offline, show an error that carries the loaded item, so dismissing the
                // error restores the previous view.
                if (!networkManager.isNetworkAvailable()) return g_2.A(
                    ViewError(
                        currentState     = loaded.viewItem.copy(isCommunityLoading = false),
                        title            = stringProvider.getString2(R.string.no_connection),
                        body             = stringProvider.getString2(R.string.check_network_connection),
                    )
                )

                val viewItem = loaded.viewItem

                // Without a community profile, no URL is fetched and the unavailable screen is
                // shown instead.
                if (viewItem.userInfo.userViewItem.communityProfile == null) {
                    navigate(CommunityUnavailable)
                    return checkEmpty()
                }

                // The loading state is emitted before the result of the URL fetch.
                val state = g_2.A(
                    ViewLoaded(viewItem.copy(isCommunityLoading = true)),
                )

                // Once the community URL is fetched, leave the loading state again
                val communityUrlState = qw.p1_2(
                    getCommunityUrlUseCase.execute(null).doOnSuccess({ url -> navigate(CommunityPage(url)) }).m(),
                    { ViewLoaded(loaded.viewItem.copy(isCommunityLoading = false)) },
                    0,
                )

                g_2.o(state, communityUrlState)
            }

            is ErrorDismissed -> {
                // Dismissing restores the state saved in the error. It is ignored if no error is
                // showing.
                val error = profileState as? ViewError
                    ?: return checkEmpty()
                g_2.A(ViewLoaded(error.currentState))
            }
        }
    }
}
