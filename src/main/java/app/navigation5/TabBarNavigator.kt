/*
 * Turns quote, subscribe and tab bar events into navigation. For quote settings, the current tab
 * from the tab bar manager decides whether anything opens. The other events use only the main
 * host, and all but the tab bar event require the tab bar to be on top. The tab bar event clears
 * the main graph and makes the tab bar the only entry. Every event is ignored until attachActivity
 * supplies the activity.
 */
package app.navigation5

import destinations.OpenQuoteModal
import app.globalactions.QuoteDestination
import app.globalactions.QuoteDetails
import destinations.QuoteSettings
import navhost.hostFragment
import androidx.navigation.ActionOnlyNavDirections
import app.util3.navigateIfCurrentDestination
import org.quasania.android.R
import org.quasania.android.activity.MainActivity
import org.quasania.presentation.features.quoteDialog.analytics.QuoteAnalyticsSource
import app.screen.ScreenController
import app.screen.SessionEvent
import app.navigation7.TabBarToQuoteDialogAction
import app.navigation7.TabBarToTelteRioAction
import app.globalactions.TelteRioGlobalDestination
import app.globalactions.TabBarDestination
import androidx.navigation.NavOptions
import app.scroll.widgets.TabBarManager

/**
 * Handles quote destinations and the subscribe screen. The modal, details and subscribe screen
 * open on the main host, while quote settings opens inside the current tab's container.
 */
class TabBarNavigator(
    private val tabBarManager: TabBarManager
) : ScreenController {
    /**
     * Set only by attachActivity. Branches read it through ?.apply, so events are skipped while it
     * is null.
     */
    private var activity: MainActivity? = null

    override fun handleEvent(destination: SessionEvent) {
        when (destination) {
            is OpenQuoteModal -> {
                this.activity?.apply {
                    hostFragment(R.id.nav_host_main_fragment, this).navigateIfCurrentDestination(
                        R.id.tabBarFragment,
                        ActionOnlyNavDirections(R.id.action_tabBarFragment_to_quoteModalDialog)
                    )
                }
            }

            is QuoteSettings -> {
                this.activity?.apply {
                    // A null tab skips the whole let block, so quote settings does not open.
                    val currentTab = tabBarManager.getCurrentTab().getOrNull()
                    currentTab?.let {
                        // All four known tab graphs map to the same global action. Any other tab
                        // id gives null, and nothing navigates.
                        val action = when (it) {
                            R.id.home_nav_graph -> ActionOnlyNavDirections(R.id.action_global_quotesSettingsFragment)
                            R.id.explore_nav_graph -> ActionOnlyNavDirections(R.id.action_global_quotesSettingsFragment)
                            R.id.my_library_nav_graph -> ActionOnlyNavDirections(R.id.action_global_quotesSettingsFragment)
                            R.id.side_menu_nav_graph -> ActionOnlyNavDirections(R.id.action_global_quotesSettingsFragment)
                            else -> null
                        }
                        val fragmentHost = hostFragment(R.id.nav_tabbar_container, this)
                        // The current top destination is passed as the expected origin, so the
                        // check matches whatever screen the tab is showing. An empty container
                        // stack skips navigation.
                        if (action != null && fragmentHost.currentBackStackEntry != null) {
                            fragmentHost.navigateIfCurrentDestination(
                                fragmentHost.currentBackStackEntry!!.destination.id, action
                            )
                        }
                    }
                }
            }

            is QuoteDetails -> {
                // The quote source is always Widget for this event, and the event's quoteId goes
                // into the action's hash parameter.
                val tabBarToQuoteDialogAction = TabBarToQuoteDialogAction(
                    hash = destination.quoteId,
                    quoteSource = QuoteAnalyticsSource.Widget,
                )

                this.activity?.apply {
                    hostFragment(R.id.nav_host_main_fragment, this).navigateIfCurrentDestination(
                        R.id.tabBarFragment,
                        tabBarToQuoteDialogAction
                    )
                }
            }

            // The subscribe screen opens over the tab bar on the main host, with its checkout source.
            is TelteRioGlobalDestination -> {
                this.activity?.apply {
                    hostFragment(R.id.nav_host_main_fragment, this).navigateIfCurrentDestination(
                        R.id.tabBarFragment,
                        TabBarToTelteRioAction(destination.checkoutSource)
                    )
                }
            }

            // signin: the tab bar takes the place of the whole main stack (the auth and sign-in screens).
            is TabBarDestination -> {
                this.activity?.apply {
                    // Plain navigate without an origin check. popUpTo on the main graph with
                    // inclusive set removes every entry of that graph first, so the tab bar is
                    // left with no earlier screen to return to.
                    hostFragment(R.id.nav_host_main_fragment, this).navigate(
                        R.id.tabBarFragment, null, NavOptions.Builder().setPopUpTo(R.id.nav_graph_main, true).build()
                    )
                }
            }
        }
    }

    /**
     * Replaces any earlier activity reference.
     */
    override fun attachActivity(activity: MainActivity) {
        this.activity = activity
    }
}
