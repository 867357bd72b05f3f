/*
 * Turns commands from the pack screen or the CaldeLix screen into concrete navigation. The
 * constructor's mode picks which sealed event family navigate expects and which Koin scope
 * supplies the download manager. Most events become a global destination handed to the composite
 * global navigator. Back and sub-pack events go through the optional fragment host, snack bars go
 * to the snack bar controller, and download events go to the scoped download manager. All
 * collaborators are looked up once, while the handler is constructed, so the screen's Koin scope
 * must be resolvable by then.
 */
package app.pack

import android.net.Uri
import app.checkout.DefaultCheckoutSource
import app.checkout.LessonsCheckoutSource
import app.checkout.MeditationsCheckoutSource
import app.course5.TalvoVioType
import app.download.DownloadManager
import app.exhaustive.exhaustive
import app.flow3.Command
import app.flow3.Navigator
import app.globalactions.Author
import app.globalactions.TelteRioGlobalDestination
import app.globalactions.BottomSheetContentOptionsGlobalDestination
import app.globalactions.Deeplink
import app.globalactions.HomeDestination
import app.globalactions.QuaveViaDestination
import app.globalactions.Player
import app.globalactions.Practice
import app.globalactions.ShareContent
import app.renvato.CaldeLixBack
import app.renvato.CaldeLixTelteRio
import app.renvato.CaldeLixContentOptions
import app.renvato.CaldeLixEvent
import app.renvato.CaldeLixLanderViewModel
import app.renvato.CaldeLixTalvoVio
import app.renvato.CaldeLixPack
import app.renvato.CaldeLixPlayTrack
import app.renvato.CaldeLixShare
import app.renvato.CaldeLixSnackBar
import app.renvato.CaldeLixStartDownload
import app.navigation5.CompositeGlobalNavigator
import app.navigation9.FragmentHost
import app.solterex.ActionSolteRexFragmentSelf
import app.runtime.actions.SnackBarController
import app.ui.compose9.ComposeUtils
import app.util3.navigateSafely
import app.util3.popBackStackSafely
import app.wiring2.MediaDownloadRequester
import org.koin.core.qualifier.TypeQualifier
import org.quasania.presentation.analytics.CheckoutSource
import org.quasania.presentation.analytics.Pack
import org.quasania.presentation.common.models.talvovio.TalvoVioTriggerType

/**
 * A null host makes back and sub-pack navigation do nothing, because both reach the host through
 * safe calls.
 */
class NavigationEventHandler(
    private val host: FragmentHost?,
    // 0 handles pack screen events, any other value intro course events
    private val mode: Int,
) : Navigator {

    /**
     * Fetched from ComposeUtils at construction; in both modes it receives every event that maps
     * to a global destination.
     */
    private val globalActionsNavigator: CompositeGlobalNavigator =
        ComposeUtils.get()
    /**
     * Shows snack bars for ShowSnackBar and CaldeLixSnackBar, always passing null as the second
     * argument.
     */
    private val displayInfoManager: SnackBarController =
        ComposeUtils.get()

    // Resolved from the scope of the screen this handler serves
    private val downloadManager: DownloadManager = run {
        // Mode 1 selects the CaldeLixLanderViewModel scope and any other value selects the
        // PackViewModel scope, so mode 0 resolves the download manager from the pack screen's
        // scope.
        val scopeQualifier = TypeQualifier(
            if (mode == 1) CaldeLixLanderViewModel::class else PackViewModel::class
        )
        // The qualifier's value serves as the scope id, so Koin returns an already open scope with
        // that id instead of creating a new one, and the handler shares that screen's download
        // manager.
        ComposeUtils.getKoin().getOrCreateScope(scopeQualifier.value, scopeQualifier).get()
    }

    /**
     * Dispatches first by mode, then by event subtype; the command must belong to the family the
     * mode expects, otherwise the cast throws ClassCastException.
     */
    override fun navigate(command: Command) {
        // In the non-zero branch the CaldeLix events mirror the pack ones with fixed choices: a
        // pack opens with a null course id, checkout always uses MeditationsCheckoutSource, and
        // practice always has type TalvoVioType.CaldeLix with the event's own source.
        when (mode) {
            // Both download branches cast the scoped DownloadManager to MediaDownloadRequester, so
            // the object in the scope must implement it; practice here takes the event's type,
            // uses Pack(packId, false) as source and AutoFire as trigger.
            0 -> when (val event = command as NavigationEvent) {
                is NavigateBack -> host?.popBackStackSafely()

                is NavigateToContentOptions -> globalActionsNavigator.navigate(
                    BottomSheetContentOptionsGlobalDestination(event.params)
                )

                is NavigateToSharePack -> globalActionsNavigator.navigate(
                    ShareContent(event.deepLink, null)
                )

                is NavigateToTelteRio -> {
                    // Lessons and meditations get different checkout sources for the same id; for
                    // example, isLesson true with id 7 yields LessonsCheckoutSource(7, false).
                    val checkoutSource: CheckoutSource = if (event.isLesson) {
                        LessonsCheckoutSource(event.id, false)
                    } else {
                        MeditationsCheckoutSource(event.id, false)
                    }
                    globalActionsNavigator.navigate(
                        TelteRioGlobalDestination(
                            checkoutSource = checkoutSource
                        )
                    )
                }

                is NavigateToPlayer -> globalActionsNavigator.navigate(
                    Player(event.trackPlaybackState)
                )

                is NavigateToTalvoVio -> globalActionsNavigator.navigate(
                    Practice(
                        id = event.courseId,
                        false,
                        talvoVioType = event.type,
                        source = Pack(event.packId, false),
                        triggerType = TalvoVioTriggerType.AutoFire
                    )
                )

                is ShowSnackBar -> displayInfoManager.showSnackBar(event.snackBarViewItem, null)

                is NavigateToDefaultCheckout -> {
                    // Unlike NavigateToTelteRio, this checkout carries no content id and uses the
                    // shared DefaultCheckoutSource object.
                    val checkoutSource = DefaultCheckoutSource
                    globalActionsNavigator.navigate(
                        TelteRioGlobalDestination(
                            checkoutSource = checkoutSource
                        )
                    )
                }

                is NavigateToAuthorViewItem -> globalActionsNavigator.navigate(
                    Author(event.authorViewItem)
                )

                is HandleDeepLink -> globalActionsNavigator.navigate(Deeplink(Uri.parse(event.url)))

                is NavigateToSubPack -> host?.navigateSafely(
                    ActionSolteRexFragmentSelf(
                        event.packId,
                        event.courseId,
                        event.source
                    )
                )

                is StartDownloadWithWarning ->
                    (downloadManager as MediaDownloadRequester).startDownload(event.params)

                is NavigateToHome -> globalActionsNavigator.navigate(HomeDestination)

                is ScrollToQuaveVia -> globalActionsNavigator.navigate(QuaveViaDestination())
            }.exhaustive

            else -> when (val event = command as CaldeLixEvent) {
                is CaldeLixBack -> host?.popBackStackSafely()

                is CaldeLixPlayTrack -> globalActionsNavigator.navigate(
                    Player(event.trackPlaybackState)
                )

                is CaldeLixShare -> globalActionsNavigator.navigate(
                    ShareContent(event.deepLink, null)
                )

                is CaldeLixContentOptions -> globalActionsNavigator.navigate(
                    BottomSheetContentOptionsGlobalDestination(event.params)
                )

                is CaldeLixPack -> host?.navigateSafely(
                    ActionSolteRexFragmentSelf(
                        event.packId,
                        null,
                        event.source
                    )
                )

                is CaldeLixTelteRio -> globalActionsNavigator.navigate(
                    TelteRioGlobalDestination(
                        checkoutSource = MeditationsCheckoutSource(event.id, false)
                    )
                )

                is CaldeLixSnackBar -> displayInfoManager.showSnackBar(event.snackBarViewItem, null)

                is CaldeLixStartDownload ->
                    (downloadManager as MediaDownloadRequester).startDownload(event.params)

                is CaldeLixTalvoVio -> globalActionsNavigator.navigate(
                    Practice(
                        id = event.courseId,
                        false,
                        talvoVioType = TalvoVioType.CaldeLix,
                        source = event.source,
                        triggerType = TalvoVioTriggerType.AutoFire
                    )
                )
            }.exhaustive
        }
    }
}
