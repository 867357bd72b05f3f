/*
 * Gathers the tab bar screen's callbacks into one Function1 and picks the behavior by kind. Kind 0
 * takes each CourseEvent, stores it as the current tab and opens the matching navigation target or
 * dialog. Kind 1 places the profile badge over the profile icon. Kinds 2 to 4 fill in alert
 * dialogs whose buttons are further instances of this class. Kinds 5 and 7 to 11 update the view
 * model and then run the action they are given; kind 6 toggles visibility, and any other kind
 * updates the profile badge from an inbox count.
 */
package app.navigation7

import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.Rect
import android.net.Uri
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.findNavController
import androidx.navigation.fragment.findNavController
import app.checkout.SubscriberCheckoutSource
import app.core4.TaskRunnable
import app.dialogs.AlertDialogBuilder
import app.globalactions.TelteRioGlobalDestination
import app.globalactions.TabBarDestination
import app.globalactions.TabBarVisibility
import app.log.Logger2
import app.tabbar.badge.ProfileBadgeUpdate
import app.tabbar.binding.ViewState
import app.tabbar.visibility.VisibilityUpdate
import app.util3.navigateIfCurrentDestination
import org.quasania.android.R
import org.quasania.android.main.tabBar.TabBarFragment

/**
 * The fragment is read when the lambda is invoked, so each branch uses the fragment's activity,
 * binding and view model as they are at that moment.
 */
class TabBarEventLambda(
    private val fragment: TabBarFragment,
    private val kind: Int
) : Function1<Any?, Unit> {

    /**
     * The type of param0 depends on kind; each branch casts it, and a mismatched argument throws
     * ClassCastException.
     */
    override operator fun invoke(param0: Any?) {
        when (kind) {
            0 -> {
                // A null event is ignored entirely and leaves currentTab unchanged.
                val state = param0 as CourseEvent?
                if (state != null) {

                    Logger2.debug("State: $state")

                    // Stored before dispatch; the inbox-count branch shows the badge only while
                    // this value is Idle.
                    fragment.currentTab = state

                    when (state) {
                        is Idle -> Unit
                        is NavigateToAuth -> {
                            // activity is null once the fragment is detached, and then the auth
                            // event is dropped.
                            val activity = fragment.activity
                            if (activity != null) {
                                val navController = activity.findNavController(R.id.nav_host_main_fragment)

                                // A missing back stack entry does not block navigation; only an
                                // entry on some other destination does.
                                val backStackCurrent = navController.currentBackStackEntry

                                // Auth is only opened while the tab bar is the current destination
                                if (backStackCurrent != null && backStackCurrent.destination.id != R.id.tabBarFragment)
                                    return

                                // A failed navigate is logged, so the exception does not propagate
                                // out of this callback.
                                try {

                                    navController.navigate(
                                        R.id.action_global_authFragment,
                                        null,
                                        null
                                    )
                                } catch (e: Exception) {

                                    Logger2.error(e)
                                }
                            }
                        }
                        is DisplayBatteryOptimizationDialog -> fragment.dialogNavigator
                            .show(TabBarEventLambda(fragment, 3))
                        is OutOfSpaceDownloadErrorDialog -> fragment.dialogNavigator
                            .show(TabBarEventLambda(fragment, 2))
                        is DisplayRemindersDialog -> fragment.sessionNavigator
                            .navigate(TabBarVisibility(true))
                        is DisplayMeditationReminderSheet -> {
                            val navigator = fragment.sessionNavigator
                            // The reminder sheet is posted on the navigator's handler with a 250
                            // ms delay instead of being opened at once.
                            navigator.handler.postDelayed(TaskRunnable(29, navigator, TabBarDestination), 250L)
                        }
                        is NavigateToTelteRio -> fragment.sessionNavigator
                            .navigate(TelteRioGlobalDestination(SubscriberCheckoutSource))
                        is NavigateToMireLiaScreen -> {
                            // The navigation runs only if the tab bar is still the current
                            // destination, and it uses the fragment's own NavController.
                            val directions = ActionOnlyNavDirections(R.id.action_tabBarFragment_to_MireLiaFragment)
                            fragment.findNavController()
                                .navigateIfCurrentDestination(R.id.tabBarFragment, directions)
                        }
                        is NavigateToIntroDay1Congrats -> {
                            // This branch and the next three use the activity's main nav host
                            // controller instead of the fragment's, and they are skipped when the
                            // fragment has no activity.
                            val directions = ActionOnlyNavDirections(R.id.action_tabBarFragment_to_IntroDay1CongratsDialog)
                            val activity = fragment.activity
                            if (activity != null) {
                                activity.findNavController(R.id.nav_host_main_fragment)
                                    .navigateIfCurrentDestination(R.id.tabBarFragment, directions)
                            }
                        }
                        is NavigateToCaldeLixDayPostPlay -> {
                            // The day index from the event becomes the dialog's argument.
                            val directions = ToCaldeLixDayPostPlayDialog(state.dayIndex)
                            val activity = fragment.activity
                            if (activity != null) {
                                activity.findNavController(R.id.nav_host_main_fragment)
                                    .navigateIfCurrentDestination(R.id.tabBarFragment, directions)
                            }
                        }
                        is NavigateToCaldeLixPartPostPlay -> {
                            // The part index from the event becomes the dialog's argument.
                            val directions = ToCaldeLixPartCompleteDialog(state.partIndex)
                            val activity = fragment.activity
                            if (activity != null) {
                                activity.findNavController(R.id.nav_host_main_fragment)
                                    .navigateIfCurrentDestination(R.id.tabBarFragment, directions)
                            }
                        }
                        is NavigateToTrialStartedDialog -> {
                            // Like the other dialog routes, this one opens only while the tab bar
                            // is the current destination.
                            val directions = ActionOnlyNavDirections(R.id.action_tabBarFragment_to_guestPassWelcomeFragment)
                            val activity = fragment.activity
                            if (activity != null) {
                                activity.findNavController(R.id.nav_host_main_fragment)
                                    .navigateIfCurrentDestination(R.id.tabBarFragment, directions)
                            }
                        }
                        is CourseDialogEvent -> fragment.dialogNavigator
                            .show(CourseDialogLambda(state.title, fragment, state.message))
                        is RedeemInviteErrorUnsubscribedUser -> fragment.dialogNavigator
                            .show(TabBarEventLambda(fragment, 4))
                    }
                }
            }
            1 -> {
                // Kind 1 runs with the view state and changes nothing if any view it needs is
                // missing.
                val binding = param0 as ViewState

                val bottomNavigation = binding.bottomNavigation ?: return
                val badgeProfile = binding.badgeProfile
                // A width of 0 or less means the bottom navigation has not been laid out yet, so
                // measured sizes would not be usable.
                if (bottomNavigation.width <= 0) return

                val profileIconView = bottomNavigation.findViewById<View>(R.id.profile_nav_graph) ?: return
                val contentView = profileIconView.findViewById<View>(R.id.navigation_bar_item_icon_container) ?: return

                val activity = fragment.activity ?: return

                // Center of the profile icon, relative to the visible window frame
                val offset = IntArray(2)

                // getLocationOnScreen fills offset with the screen coordinates of the icon
                // container's top-left corner.
                contentView.getLocationOnScreen(offset)

                // Adding half the measured size moves the point from the corner to the center; for
                // example, a container at (300, 1800) measuring 96 by 64 gives (348, 1832).
                offset[0] += contentView.measuredWidth / 2

                offset[1] += contentView.measuredHeight / 2

                val rect = Rect()

                activity.window.decorView.getWindowVisibleDisplayFrame(rect)

                val top = rect.top
                offset[1] -= if (top <= 0) activity.resources.getDimensionPixelOffset(R.dimen.vertical_large) else top
                val iconOffsetX = offset[0]

                val layoutParams = badgeProfile.layoutParams as ConstraintLayout.LayoutParams

                // Anchoring the start to the parent and unsetting the end makes marginStart act as
                // an absolute x position within the parent.
                layoutParams.startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                layoutParams.endToEnd = ConstraintLayout.LayoutParams.UNSET

                // Subtracting half the badge width centers the badge on the icon; an icon center
                // of 348 and a badge width of 24 give a marginStart of 336.
                layoutParams.marginStart = iconOffsetX - badgeProfile.width / 2

                // Assigning the params back is what makes the view apply the changed constraints
                // and margin.
                badgeProfile.layoutParams = layoutParams
            }
            // Kinds 2 to 4 fill in the AlertDialogBuilder they receive; every button is another
            // instance of this class.
            2 -> (param0 as AlertDialogBuilder)
                .run {

                    setTitle(R.string.download_error_dialog_title)
                    setMessage(R.string.download_error_dialog_message)
                    // OK runs kind 11, which acknowledges the out-of-space error before running
                    // its action.
                    setPositiveButton(TabBarEventLambda(fragment, 11), R.string.ok)
                }
            3 -> (param0 as AlertDialogBuilder)
                .run {

                    setTitle(R.string.disable_battery_optimization_dialog_title)
                    setMessage(R.string.battery_optimization_dialog_message)
                    // Disable runs kind 5, which opens the battery FAQ, and cancel runs kind 7;
                    // both clear the playback state first.
                    setPositiveButton(TabBarEventLambda(fragment, 5), R.string.disable_battery_optimization)
                    setNegativeButton(TabBarEventLambda(fragment, 7), R.string.cancel)
                }
            4 -> (param0 as AlertDialogBuilder)
                .run {

                    setTitle(R.string.sorry)
                    setMessage(R.string.redeem_error_new_msg)
                    // Not now runs kind 8 and subscribe now runs kind 9; both resubscribe to tab
                    // bar updates, and kind 9 also opens the TelteRio checkout.
                    setPositiveButton(TabBarEventLambda(fragment, 8), R.string.not_now_button)
                    setNegativeButton(TabBarEventLambda(fragment, 9), R.string.home_subscribe_now)
                }
            5 -> {
                // Kind 5 clears the playback state and opens the FAQ link only while the fragment
                // has a context and is not detached. The action runs in every case.
                val action = param0 as Function0<*>
                fragment.viewModel.clearPlaybackState()
                if (fragment.context != null && !fragment.isDetached) {
                    val string = fragment.requireContext().getString(R.string.disable_battery_faq)
                    val uri = Uri.parse(string)
                    val intent = Intent("android.intent.action.VIEW", uri)
                    try {
                        // If no app handles the URI, only a warning is logged, and the action
                        // still runs afterwards.
                        fragment.startActivity(intent)
                    } catch (e: ActivityNotFoundException) {
                        Logger2.warn(e)
                    }
                }
                action.invoke()
            }
            6 -> {
                val hidden = param0 as Boolean
                // true hides the view with GONE; false shows it.
                val visibility = if (!hidden) View.VISIBLE else View.GONE
                fragment.withBinding(VisibilityUpdate(visibility, 7))
            }
            7 -> {
                val action = param0 as Function0<*>
                fragment.viewModel.clearPlaybackState()
                action.invoke()
            }
            8 -> {
                val action = param0 as Function0<*>
                fragment.viewModel.subscribeToTabBarUpdates()
                action.invoke()
            }
            9 -> {
                // Kind 9 navigates to checkout before running the action, so the navigation is
                // requested even though the dialog is then closed.
                val action = param0 as Function0<*>
                fragment.viewModel.subscribeToTabBarUpdates()
                fragment.sessionNavigator.navigate(TelteRioGlobalDestination(SubscriberCheckoutSource))
                action.invoke()
            }
            10 -> {
                val action = param0 as Function0<*>
                fragment.viewModel.subscribeToTabBarUpdates()
                action.invoke()
            }
            11 -> {
                val action = param0 as Function0<*>
                // Kind 11 acknowledges the error before running the action, matching the OK button
                // set in kind 2.
                fragment.viewModel.acknowledgeOutOfSpaceError()
                action.invoke()
            }
            else -> {
                // Every kind not listed above treats its argument as the inbox count.
                val inboxCount = param0 as Int

                val isIdle = fragment.currentTab is Idle
                // The badge shows only when the current event is Idle and the count is positive;
                // for example, 3 unread while a dialog event is current gives the plain icon.
                val showBadge = isIdle && inboxCount > 0

                val icon = if (showBadge) R.drawable.selector_ic_user_circle_badge else R.drawable.selector_ic_user_circle

                // The same flag selects both the drawable and the badge state, so the icon and the
                // badge always agree.
                fragment.withBinding(ProfileBadgeUpdate(icon, showBadge, fragment))
            }
        }
    }
}
