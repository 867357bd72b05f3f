/*
 * Dispatches navigation commands either to the fragment host or to a global navigator. The integer
 * eventType, fixed at construction, decides how each command is read: type 1 treats it as
 * NavigationEvent, type 2 as PromptNavigationEvent, and any other value as this package's Event.
 * Each cast is unconditional, so callers must pair the type with matching commands or the cast
 * throws. Back-style events go to the fragment host, which the default branch requires to be
 * non-null, while other destinations go through the global navigator.
 */
package onboarding.flow

import app.checkout.CheckoutSourceDefault
import app.checkout.MeditationsCheckoutSource
import app.di.getKoinInstance
import app.globalactions.TelteRioGlobalDestination
import app.globalactions.BottomSheetContentOptionsGlobalDestination
import app.globalactions.CloseDestination
import app.globalactions.NextDestination
import app.globalactions.Player
import app.globalactions.Practice
import app.globalactions.TabBarDestination
import app.navigation5.CompositeGlobalNavigator
import app.caldelix.NavigateBack
import app.dorlenix.NavigateToTelteRio
import app.dorlenix.NavigateToPlayer
import app.dorlenix.NavigateToPracticeSettings
import app.dorlenix.NavigateToThreeDotsMenu
import app.dorlenix.NavigationEvent
import app.course5.TalvoVioType
import app.flow3.Command
import app.flow3.Navigator
import app.navigation9.FragmentHost
import app.prompt.BackEvent
import app.prompt.CloseEvent
import app.prompt.NextEvent
import app.prompt.PromptNavigationEvent
import app.ui.navigateUp
import org.quasania.presentation.common.models.talvovio.TalvoVioTriggerType

class NavigationEventHandler(
    private val navController: FragmentHost?,
    private val eventType: Int,
) : Navigator {

    /**
     * Resolved through Koin once per handler, when the handler is constructed, so the Koin
     * definition must be available before any handler is created.
     */
    private val globalActionsNavigator: CompositeGlobalNavigator = getKoinInstance().get()

    override fun handle(command: Command) {
        when (eventType) {
            // With a null navController, NavigateBack does nothing here, unlike in the default
            // branch.
            1 -> when (val event = command as NavigationEvent) {
                is NavigateBack -> navController?.popBackStack()
                is NavigateToPracticeSettings -> {
                    globalActionsNavigator.navigate(
                        Practice(
                            event.courseId,
                            false,
                            TalvoVioType.CaldeLix,
                            event.source,
                            TalvoVioTriggerType.AutoFire
                        )
                    )
                }
                is NavigateToTelteRio -> {
                    globalActionsNavigator.navigate(
                        TelteRioGlobalDestination(
                            MeditationsCheckoutSource(
                                event.courseId, false
                            )
                        )
                    )
                }
                is NavigateToThreeDotsMenu -> {
                    globalActionsNavigator.navigate(
                        BottomSheetContentOptionsGlobalDestination(
                            event.params
                        )
                    )
                }
                is NavigateToPlayer -> {
                    globalActionsNavigator.navigate(Player(event.trackPlaybackState))
                }
            }
            // Back is delegated to navigateUp with the possibly null host; close and next go to
            // fixed global destinations.
            2 -> when (command as PromptNavigationEvent) {
                is BackEvent -> navigateUp(navController)
                is CloseEvent -> globalActionsNavigator.navigate(CloseDestination)
                is NextEvent -> globalActionsNavigator.navigate(NextDestination)
            }
            else -> when (val event = command as Event) {
                is NavigateBackEvent -> navController!!.popBackStack()
                is NavigateToRouteEvent -> navController!!.navigate(event.route.name)
                is ProgressEvent -> globalActionsNavigator.navigate(TabBarDestination)
                is NoProgressEvent -> {
                    // Both destinations are navigated in this order: the tab bar first, then
                    // checkout with the default source.
                    globalActionsNavigator.navigate(TabBarDestination)
                    globalActionsNavigator.navigate(
                        TelteRioGlobalDestination(
                            CheckoutSourceDefault
                        )
                    )
                }
            }
        }
    }
}
