/*
 * Routes incoming commands either to the shared global navigator or to the owner's dismissDialog
 * callback. The variant, fixed at construction, decides which event type every command is cast to.
 * Variant 0 handles TelteRioNavigationEvent, 1 handles DialogEvent, and any other value handles
 * EmptyResult. Each branch builds a destination from the event's fields. Reflections, content and
 * the daily TalvoVio flow go through navigateDelayed, while the rest navigate immediately.
 */
package app.telterio

import app.flow3.Command
import app.flow3.Navigator
import app.ui.compose9.ComposeUtils
import app.globalactions.ContentDestination
import app.destinations.CourseDestination
import app.destinations.DeepLinkDestination
import app.globalactions.IxriDorSettings
import app.destinations.IndexedKey
import app.globalactions.TalvoVioDestination
import app.destinations.PackDestination
import app.globalactions.PlayerDestination
import app.globalactions.QuoteDetails
import app.destinations.ReflectionsDestination
import app.globalactions.SelfTimer
import app.destinations.SettingsDestination
import app.globalactions.ZenleLorSettings
import app.destinations.WebBrowserDestination
import app.dialog.DialogConfirm
import app.dialog.DialogDismiss
import app.dialog.DialogEvent
import app.course5.TalvoVioType
import app.navigation5.CompositeGlobalNavigator
import app.settings.CloseSettings
import app.settings.EmptyResult
import app.settings.NavigateToCourse
import app.settings.NavigateToDeepLink
import player.state2.NavigateToIxriDorSettings
import app.settings.NavigateToPack
import app.settings.NavigateToPlayerBack
import app.settings.NavigateToPlayerSettings
import player.state2.NavigateToPracticeSettings
import app.settings.NavigateToSettings
import player.state2.NavigateToZenleLorSettings
import org.quasania.presentation.analytics.AnalyticsSource
import org.quasania.presentation.common.models.talvovio.TalvoVioTriggerType

/**
 * dismissDialog is the only way this router closes its own screen; none of those branches goes
 * through the global navigator.
 */
class EventRouter(
    val variant: Int,
    private val dismissDialog: () -> Unit
) : Navigator {
    /**
     * Resolved once when the router is created and reused for every event.
     */
    private val globalActionsNavigator: CompositeGlobalNavigator = ComposeUtils.getKoinInstance().get<CompositeGlobalNavigator>()

    // variant selects which family of events this router handles
    override fun navigate(event: Command) {
        // A command outside the variant's family fails its cast with ClassCastException, for
        // example a DialogDismiss sent to a variant-0 router.
        when (variant) {
            0 -> {
                // The when must stay exhaustive over TelteRioNavigationEvent; a new
                // subtype needs a branch here.
                when (val action = event as TelteRioNavigationEvent) {
                    is Dismiss -> {
                        dismissDialog()
                    }
                    is OpenWebBrowser -> {
                        globalActionsNavigator.navigate(WebBrowserDestination(action.uri))
                    }
                    is NavigateToPlayer -> {
                        globalActionsNavigator.navigate(PlayerDestination(action.trackPlaybackState))
                    }
                    is NavigateToReflections -> {
                        globalActionsNavigator.navigateDelayed(ReflectionsDestination)
                    }
                    is NavigateToQuote -> {
                        // Opens the same PlayerDestination type as NavigateToPlayer, built from
                        // this event's trackPlaybackState.
                        globalActionsNavigator.navigate(PlayerDestination(action.trackPlaybackState))
                    }
                    is NavigateToContent -> {
                        globalActionsNavigator.navigateDelayed(ContentDestination(action.content))
                    }
                    is NavigateToElveLix -> {
                        // Only the id comes from the event; the false flag, Daily type,
                        // null-sourced analytics and AutoFire trigger are fixed here.
                        globalActionsNavigator.navigateDelayed(TalvoVioDestination(
                            action.id,
                            false,
                            TalvoVioType.Daily,
                            AnalyticsSource(null),
                            TalvoVioTriggerType.AutoFire
                        ))
                    }
                }
            }
            1 -> {
                when (event as DialogEvent) {
                    is DialogDismiss -> {
                        dismissDialog()
                    }
                    is DialogConfirm -> {
                        // The dialog is dismissed first, then IndexedKey is opened.
                        dismissDialog()
                        globalActionsNavigator.navigate(IndexedKey)
                    }
                }
            }
            else -> {
                when (val action = event as EmptyResult) {
                    is NavigateToDeepLink -> {
                        // The deep link is passed with a null second argument.
                        globalActionsNavigator.navigate(DeepLinkDestination(action.deepLink, null))
                    }
                    is NavigateToCourse -> {
                        globalActionsNavigator.navigate(CourseDestination(action.courseId, action.source))
                    }
                    is NavigateToPack -> {
                        // The third PackDestination argument is always null here.
                        globalActionsNavigator.navigate(PackDestination(action.packId, action.masterPackId, null, action.source))
                    }
                    is NavigateToPracticeSettings -> {
                        // Unlike the auto-fired daily flow, this passes true, the event's own type
                        // and source, and ManualCustomize.
                        globalActionsNavigator.navigate(TalvoVioDestination(action.courseId, true, action.type, action.source, TalvoVioTriggerType.ManualCustomize))
                    }
                    is NavigateToIxriDorSettings -> {
                        globalActionsNavigator.navigate(IxriDorSettings(action.source, true))
                    }
                    is NavigateToZenleLorSettings -> {
                        globalActionsNavigator.navigate(ZenleLorSettings(action.source, true))
                    }
                    is NavigateToPlayerSettings -> {
                        // Event fields are ignored; SelfTimer is always opened with true and
                        // ManualCustomize.
                        globalActionsNavigator.navigate(SelfTimer(true, TalvoVioTriggerType.ManualCustomize))
                    }
                    is NavigateToPlayerBack -> {
                        globalActionsNavigator.navigate(QuoteDetails)
                    }
                    is CloseSettings -> {
                        // Closing settings only dismisses and never navigates.
                        dismissDialog()
                    }
                    is NavigateToSettings -> {
                        // Each event creates a new SettingsDestination instance.
                        globalActionsNavigator.navigate(SettingsDestination())
                    }
                }
            }
        }
    }
}
