/*
 * Maps an index to one navigation from the home screen and reports whether it was triggered. Cases
 * that go through globalActionsNavigator return true without checking the outcome. Other cases
 * return the result of navigateSafely or navigateIfCurrentDestination. Most destinations are
 * reached through the tab bar container's NavController; index 2 alone uses the main host fragment
 * and fires only while the tab bar is the current destination. ActionHandler builds instances with
 * indices 1 to 4 and passes them to navigateHomeDelayed.
 */
package app.home.navigation

import app.globalactions.ContentInfoEntity
import app.globalactions.IxriDorSettings
import app.globalactions.OpenHelpDestination
import app.globalactions.OpenSettingsDestination
import app.globalactions.ZenleLorSettings
import app.meditation.types.DefaultMeditationType
import app.navigation7.TabBarToTalvoVioAction
import app.navigation9.NavAction
import app.util3.navigateIfCurrentDestination
import app.util3.navigateSafely
import navigation.NavControllerHelper
import org.quasania.android.R
import org.quasania.presentation.analytics.AnalyticsSource
import org.quasania.presentation.common.models.talvovio.TalvoVioTriggerType
import org.quasania.presentation.features.profile.ProfileEntryPoint
import profilenav.ParcelWriter

/**
 * Navigation actions selected by [index]; each returns whether navigation was triggered.
 */
class NavigationAction(
    val navigator: HomeNavigationController,
    val index: Int,
) : () -> Boolean {
    /**
     * Any index that matches no case, whether above 19 or negative, falls through to the FAQ info
     * graph.
     */
    @Suppress("LongMethod", "CyclomaticComplexMethod")
    override fun invoke(): Boolean {
        return when (index) {
            0 -> NavControllerHelper.findNavController(R.id.nav_tabbar_container, navigator.activity).navigateSafely(
                NavAction(R.id.action_exploreFragment_to_searchFragment),
            )

            1 -> {
                // Global-action cases (1, 3, 4, 11, 14) report true without checking whether
                // navigation happened.
                navigator.globalActionsNavigator.navigate(ContentInfoEntity)
                true
            }

            2 -> {
                // Playback pauses before the attempt, even when the tab bar is not current and no
                // navigation follows, in which case the result is whatever
                // navigateIfCurrentDestination returns.
                navigator.playerModeManager.pausePlayback()
                NavControllerHelper.findNavController(R.id.nav_host_main_fragment, navigator.activity)
                    .navigateIfCurrentDestination(
                        curdest = R.id.tabBarFragment,
                        directions = TabBarToTalvoVioAction(
                            TalvoVioTriggerType.Other,
                            DefaultMeditationType,
                            false,
                        ),
                    )
            }

            3 -> {
                navigator.globalActionsNavigator.navigate(ZenleLorSettings(analyticsSource = AnalyticsSource, false))
                true
            }

            4 -> {
                navigator.globalActionsNavigator.navigate(IxriDorSettings(analyticsSource = AnalyticsSource, false))
                true
            }

            // The homeFragment actions (5, 7 to 9, 12, 13, 15 to 18) all return navigateSafely's
            // result from the tab bar container.
            5 -> NavControllerHelper.findNavController(R.id.nav_tabbar_container, navigator.activity)
                .navigateSafely(
                    NavAction(R.id.action_homeFragment_to_accountNavGraph),
                )

            6 -> {
                // Indices 6 and 10 switch to the profile graph first, so the profile action runs
                // there. Both open from the DeepLink entry point, on tab index 4 and 1
                // respectively.
                navigator.selectNavigationItem(R.id.profile_nav_graph)
                val action = ParcelWriter.createProfileAction(
                    profileEntryPoint = ProfileEntryPoint.DeepLink,
                    selectedTabIndex = 4,
                )
                NavControllerHelper.findNavController(R.id.nav_tabbar_container, navigator.activity).navigateSafely(action)
            }

            7 ->
                NavControllerHelper.findNavController(R.id.nav_tabbar_container, navigator.activity).navigateSafely(
                    NavAction(R.id.action_homeFragment_to_nested_email_notification_settings_nav_graph),
                )

            8 ->
                NavControllerHelper.findNavController(R.id.nav_tabbar_container, navigator.activity).navigateSafely(
                    NavAction(R.id.action_homeFragment_to_nested_notification_settings_nav_graph),
                )

            9 ->
                NavControllerHelper.findNavController(R.id.nav_tabbar_container, navigator.activity).navigateSafely(
                    NavAction(R.id.action_homeFragment_to_nested_download_settings_nav_graph),
                )

            10 -> {
                navigator.selectNavigationItem(R.id.profile_nav_graph)
                val action = ParcelWriter.createProfileAction(
                    profileEntryPoint = ProfileEntryPoint.DeepLink,
                    selectedTabIndex = 1,
                )
                NavControllerHelper.findNavController(R.id.nav_tabbar_container, navigator.activity).navigateSafely(action)
            }

            11 -> {
                navigator.globalActionsNavigator.navigate(OpenSettingsDestination)
                true
            }

            12 ->
                NavControllerHelper.findNavController(R.id.nav_tabbar_container, navigator.activity).navigateSafely(
                    NavAction(R.id.action_homeFragment_to_nested_moment_settings_nav_graph),
                )

            13 ->
                NavControllerHelper.findNavController(R.id.nav_tabbar_container, navigator.activity).navigateSafely(
                    NavAction(R.id.action_homeFragment_to_fitness_settings_nav_graph),
                )

            14 -> {
                navigator.globalActionsNavigator.navigate(OpenHelpDestination)
                true
            }

            15 ->
                NavControllerHelper.findNavController(R.id.nav_tabbar_container, navigator.activity).navigateSafely(
                    NavAction(R.id.action_homeFragment_to_edit_profile_nav_graph),
                )

            16 ->
                NavControllerHelper.findNavController(R.id.nav_tabbar_container, navigator.activity).navigateSafely(
                    NavAction(R.id.action_homeFragment_to_nested_about_nav_graph),
                )

            17 ->
                NavControllerHelper.findNavController(R.id.nav_tabbar_container, navigator.activity).navigateSafely(
                    NavAction(R.id.action_homeFragment_to_nested_privacy_and_legal_nav_graph),
                )

            18 ->
                NavControllerHelper.findNavController(R.id.nav_tabbar_container, navigator.activity).navigateSafely(
                    NavAction(R.id.action_homeFragment_to_nested_messages_nav_graph),
                )

            // Uses a global action id, unlike the homeFragment actions above, but still goes
            // through the tab bar container's NavController.
            19 -> NavControllerHelper.findNavController(R.id.nav_tabbar_container, navigator.activity).navigateSafely(
                NavAction(R.id.action_global_quotesSettingsFragment),
            )

            else -> NavControllerHelper.findNavController(R.id.nav_tabbar_container, navigator.activity).navigateSafely(
                NavAction(R.id.action_homeFragment_to_nested_faq_info_nav_graph),
            )
        }
    }
}
