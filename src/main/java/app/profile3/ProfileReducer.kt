/*
 * Turns side menu events into streams of new states. Navigation events only navigate and return
 * noChange(). A community click checks the state, the network and the username, then shows a
 * loading state while it fetches the community URL. Dismissing an error puts back the view item
 * held in the error state.
 */
package app.profile3

import app.community.CommunityUseCase
import app.flow3.ComposableContent
import app.flow3.EventProcessor
import app.flow3.ComposableScope
import app.network.NetworkManager
import app.resources2.ResourceReader
import app.util.optional.Optional2
import io.reactivex.rxjava3.core.Flowable
import org.quasania.android.R
import org.quasania.android.analytics.AnalyticsManager
import org.quasania.android.analytics.events.ButtonPress
class ProfileReducer(
    private val getCommunityUrlUseCase: CommunityUseCase,
    private val analyticsManager: AnalyticsManager,
    private val stringProvider: ResourceReader,
    private val networkManager: NetworkManager,
) : EventProcessor() {

    /**
     * Both casts are unchecked, so a state that is not a SideMenuEffect or an event that is not a
     * CompletionScreenItem throws ClassCastException. The when has no else branch, so adding an
     * event subtype needs a new branch here.
     */
    override fun process(state: ComposableScope, event: ComposableContent): Flowable<out Any> {
        val profileState = state as SideMenuEffect
        val profileEvent = event as CompletionScreenItem
        return when (profileEvent) {
            is OpenComposerHolder       -> {
                navigate(ComposerHolder)
                noChange()
            }

            is OpenBoxAlignment    -> {
                navigate(BoxAlignment)
                noChange()
            }

            is OpenDefinitionLambda    -> {
                navigate(DefinitionLambda)
                noChange()
            }

            is OpenItemType -> {
                navigate(ItemType)
                noChange()
            }

            is OpenListener -> {
                navigate(Listener)
                noChange()
            }

            is OpenContentKindMapping       -> {
                navigate(ContentKindMapping)
                noChange()
            }

            is CommunityClicked      -> {
                // The click is logged before any check, so it is counted even when nothing else
                // happens.
                analyticsManager.logEvent(ButtonPress(ButtonPress.Type.Community))

                // Clicks while the state is not ViewLoaded, for example while an error is shown,
                // are ignored.
                val loaded = profileState as? ViewLoaded
                    ?: return noChange()

                // Without a network, the error state carries the current view item with loading
                // cleared, so dismissing the error restores a menu that is not loading.
                if (!networkManager.isNetworkAvailable()) return Flowable.just(
                    DisplayError(
                        viewItem         = loaded.viewItem.copy(isCommunityLoading = false),
                        title            = stringProvider.getString(R.string.no_connection),
                        body             = stringProvider.getString(R.string.check_network_connection),
                    )
                )

                val viewItem = loaded.viewItem

                // A user without a username cannot open the community, so the code navigates to
                // the unavailable screen instead of fetching.
                if (viewItem.userInfo.userViewItem.username == null) {
                    navigate(CommunityUnavailable)
                    return noChange()
                }

                // concat emits this loading state first and subscribes to the URL fetch only
                // afterwards, so loading is shown before the request starts.
                val state = Flowable.just(
                    ViewLoaded(viewItem.copy(isCommunityLoading = true)),
                )

                // Once the community URL is fetched, leave the loading state again
                val communityUrlState = getCommunityUrlUseCase.buildMaybe(null)
                    .doOnSuccess { url -> ((url as Optional2<*>).getOrNull() as String?)?.let { navigate(NavigateToCommunityWebBrowser(it)) } }
                    .toFlowable()
                    .map { ViewLoaded(loaded.viewItem.copy(isCommunityLoading = false)) }

                // Example: when a URL is present, this emits ViewLoaded with loading true,
                // navigates to the browser, then emits ViewLoaded with loading false. An Optional2
                // with no value skips the navigation but still clears loading. The final state is
                // built from loaded.viewItem, the snapshot taken at click time.
                Flowable.concat(state, communityUrlState)
            }

            is ErrorDismissed -> {
                // Only an error state can be dismissed, and its saved view item becomes the loaded
                // state again.
                val error = profileState as? DisplayError
                    ?: return noChange()
                Flowable.just(ViewLoaded(error.viewItem))
            }
        }
    }
}
