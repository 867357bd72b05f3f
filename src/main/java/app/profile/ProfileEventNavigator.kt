/*
 * Turns screen events into navigation calls on a fragment host, one screen per integer type fixed
 * at construction. Each onEvent call first picks the branch for that type, casts the command to
 * that screen's event class and, for grouped events, picks the subcase. A branch pops the back
 * stack, navigates up, or navigates with an action id or a typed direction, several of them
 * passing the destination id they expect to be on. Between calls the class keeps nothing but the
 * host and the type.
 */
package app.profile

import app.back.BackEvent
import app.close.CloseEvent
import app.contactsupport.ContactSupportEvent
import app.contentinfo.ContentBack
import app.contentinfo.ContentEvent
import app.contentinfo.ContentInfoClicked
import app.contentinfo.ContentWebView
import app.dismiss.DismissEvent
import app.displaysettings.DisplaySettingsBack
import app.done.DoneEvent
import app.dalrozo.ActionDalroZoToContentOptions
import app.dalrozo.NavigateBackAction
import app.dalrozo.NavigateToBottomSheetEditable
import app.dalrozo.NavigationBase
import app.emailpreferences.EmailPreferencesEvent
import app.exit.ExitEvent
import app.explore.ExploreEvent
import app.faq.ui.FaqAbout
import app.faq.ui.FaqBack
import app.faq.ui.FaqInfoClicked
import app.faq.ui.FaqInfoEvent
import app.faq.ui.FaqPrivacy
import app.faq.ui.FaqWebView
import app.finish.FinishEvent
import app.flow3.Command
import app.flow3.Navigator
import app.library.sessions.SavedSessionsEvent
import app.messages.MessagesEvent
import app.navigateup.NavigateUpEvent
import app.navigation9.FragmentHost
import androidx.navigation.ActionOnlyNavDirections as NavAction
import app.dalrevio.NotificationsEvent
import app.dalrevio.RemindersOptionsAction
import app.preview.PreviewClosed
import app.remindersdays.RemindersDaysEvent
import app.resetcontent.nav.ActionResetContentToConfirmationDialog
import app.resetcontent.nav.ResetContentEvent
import app.screen.PlaylistNavigationParams
import app.util3.navigateIfCurrentDestination
import app.util3.navigateSafely
import app.util3.popBackStackIfDestination
import app.util3.popBackStackSafely
import editprofile.ActionEditProfileFragmentToUserAvatarFragment
import editprofile.EditProfileBack
import editprofile.NavigateToUpdateAvatar
import editprofile.ProfileNavigation
import faq.FaqNavigation
import faq.NavigateBack
import faq.NavigateToWeb
import faq.NavigateToWebViewAction
import org.quasania.android.R
import org.quasania.presentation.analytics.Playlist
import org.quasania.presentation.globalActionsNavigator.BottomSheetNavigationSource
import useravatar.ActionUserAvatarFragmentToEditProfileFragment
import useravatar.AvatarChosen

/**
 * Handles the navigation events of one screen, selected by [type].
 * The flag only keeps this constructor apart from the one that requires a controller.
 */
class ProfileEventNavigator(
    private val navController: FragmentHost?,
    private val type: Int,
    nullableController: Boolean,
) : Navigator {

    /**
     * A host that is never null means the branches below that use !! cannot fail for lack of a
     * controller; the nullable primary constructor leaves that to the caller.
     */
    constructor(navController: FragmentHost, type: Int) : this(navController, type, false)

    /**
     * Each event must belong to the class for this navigator's type: an event of another class
     * throws ClassCastException at the cast, so a CloseEvent sent to a type 0 navigator fails
     * rather than being ignored.
     */
    override fun onEvent(event: Command) {
        when (type) {
            // Type 0 passes profileFragment as the current destination for both subcases, and !!
            // makes a null host throw a NullPointerException here.
            0 -> when (event as ProfileFragmentEvent) {
                is ProfileFragmentEvent.EditProfile -> {
                    navController!!.navigateIfCurrentDestination(
                        currentDestinationId = R.id.profileFragment,
                        navAction = NavAction(actionId = R.id.action_profileFragment_to_editProfileFragment)
                    )
                }

                is ProfileFragmentEvent.Message -> {
                    navController!!.navigateIfCurrentDestination(
                        currentDestinationId = R.id.profileFragment,
                        navAction = NavAction(actionId = R.id.action_profileFragment_to_messagesFragment)
                    )
                }
            }

            // Types 1, 9 and 11 act alike: a close, dismiss or done event just pops the back
            // stack, and with a null host the safe call does nothing.
            1 -> {
                event as CloseEvent
                navController?.popBackStackSafely()
            }

            // Type 2: NavigateBack pops with dalreVioFragment as the destination, and every other
            // subcase opens a screen from dalreVioFragment; Reminders uses the
            // RemindersOptionsAction direction instead of a raw action id.
            2 -> when (event as NotificationsEvent) {
                is NotificationsEvent.NavigateBack -> navController?.popBackStackIfDestination(
                    destinationId = R.id.dalreVioFragment
                )
                is NotificationsEvent.DoNotDisturb -> navController?.navigateIfCurrentDestination(
                    currentDestinationId = R.id.dalreVioFragment,
                    navAction = NavAction(actionId = R.id.action_dalreVioFragment_to_doNotDisturbFragment)
                )
                is NotificationsEvent.Email -> navController?.navigateIfCurrentDestination(
                    currentDestinationId = R.id.dalreVioFragment,
                    navAction = NavAction(actionId = R.id.action_dalreVioFragment_to_emailNotificationsFragment)
                )
                is NotificationsEvent.Reminders -> navController?.navigateIfCurrentDestination(
                    currentDestinationId = R.id.dalreVioFragment,
                    navAction = RemindersOptionsAction()
                )
                is NotificationsEvent.Moments -> navController?.navigateIfCurrentDestination(
                    currentDestinationId = R.id.dalreVioFragment,
                    navAction = NavAction(actionId = R.id.action_dalreVioFragment_to_momentsSettingsFragment)
                )
                is NotificationsEvent.Quotes -> navController?.navigateIfCurrentDestination(
                    currentDestinationId = R.id.dalreVioFragment,
                    navAction = NavAction(actionId = R.id.action_dalreVioFragment_to_quotesNotificationsSettingsFragment)
                )
            }

            // Types 3, 13 and 22 pop the same way as type 1 but assert the host with !!, so they
            // need a non-null controller.
            3 -> {
                event as BackEvent
                navController!!.popBackStackSafely()
            }

            // Type 4 calls the host's own popBackStack rather than the popBackStackSafely helper
            // used by the other close-like types.
            4 -> {
                event as ExitEvent
                navController?.popBackStack()
            }

            // Types 5, 16, 18 and 20 each pop with their own screen's fragment id as the
            // destination to leave.
            5 -> {
                event as DisplaySettingsBack
                navController?.popBackStackIfDestination(R.id.displaySettingsFragment)
            }

            6 -> {
                event as RemindersDaysEvent.Back
                // hands the chosen days back to the entry below this screen, the one that opened it
                navController?.previousBackStackEntry?.savedStateHandle?.set(
                    "reminders_day_option",
                    event.remindersOptions
                )
                // Must run after the saved-state write: once the pop has run,
                // previousBackStackEntry would point one entry further down, so the days would
                // reach the wrong screen.
                navController?.popBackStackIfDestination(R.id.remindersDaysFragment)
            }

            // Type 7 opens a web view with the FAQ item's title and HTML body, or navigates up on
            // NavigateBack; neither call names an expected current destination.
            7 -> when (val faqEvent = event as FaqNavigation) {
                is NavigateToWeb -> navController?.navigate(
                    NavigateToWebViewAction(
                        title = faqEvent.faqInfo.title,
                        body = faqEvent.faqInfo.htmlContent,
                    )
                )
                is NavigateBack -> navController?.navigateUp()
            }

            // Type 8 pops with editableSavedSessionsFragment as the destination and needs a
            // non-null host because of !!.
            8 -> {
                event as SavedSessionsEvent.Back
                navController!!.popBackStackIfDestination(R.id.editableSavedSessionsFragment)
            }

            9 -> {
                event as DismissEvent
                navController?.popBackStackSafely()
            }

            // Type 10, like the back subcases of types 7, 15 and the fallback branch, uses
            // navigateUp rather than popping.
            10 -> {
                event as NavigateUpEvent
                navController?.navigateUp()
            }

            11 -> {
                event as DoneEvent
                navController?.popBackStackSafely()
            }

            // Type 12 passes the event's profile item into the direction to the avatar screen,
            // guarded by editProfileFragment as the current destination.
            12 -> when (val editEvent = event as ProfileNavigation) {
                // EditProfileBack is matched by equality, not with is, so it has to be a single
                // object rather than a class with instances.
                EditProfileBack -> navController?.popBackStackIfDestination(R.id.editProfileFragment)
                is NavigateToUpdateAvatar -> navController?.navigateIfCurrentDestination(
                    currentDestinationId = R.id.editProfileFragment,
                    navAction = ActionEditProfileFragmentToUserAvatarFragment(
                        profileViewItem = editEvent.profileViewItem
                    )
                )
            }

            13 -> {
                event as FinishEvent
                navController!!.popBackStackSafely()
            }

            // Type 14 is the reverse of type 12: the avatar screen sends the chosen profile item
            // forward to edit profile in a new direction rather than popping back to it.
            14 -> {
                event as AvatarChosen
                navController?.navigateSafely(
                    ActionUserAvatarFragmentToEditProfileFragment(
                        viewItem = event.profileViewItem
                    )
                )
            }

            // Type 15 mirrors type 7 for the FAQ info screen and adds About and Privacy, which
            // navigate by plain action ids without naming a current destination.
            15 -> when (val faqInfoEvent = event as FaqInfoEvent) {
                is FaqInfoClicked -> navController?.navigate(
                    FaqWebView(
                        title = faqInfoEvent.faqInfo.title,
                        body = faqInfoEvent.faqInfo.htmlContent,
                    )
                )
                is FaqBack -> navController?.navigateUp()
                is FaqAbout -> navController?.navigate(NavAction(R.id.action_faqInfoFragment_to_aboutFragment))
                is FaqPrivacy -> navController?.navigate(NavAction(R.id.action_faqInfoFragment_to_privacyAndLegalFragment))
            }

            16 -> {
                event as EmailPreferencesEvent.NavigateBack
                navController?.popBackStackIfDestination(R.id.emailNotificationsFragment)
            }

            // Type 17: a bottom-sheet request uses the event's navigationId both as pId and as the
            // playlist id, with restored false and EditPlaylist as source; navigationId 42 gives
            // pId 42 and playlistId 42. Both subcases need a non-null host.
            17 -> when (val playlistEvent = event as NavigationBase) {
                is NavigateBackAction -> {
                    navController!!.popBackStackSafely()
                }
                is NavigateToBottomSheetEditable -> {
                    navController!!.navigateIfCurrentDestination(
                        currentDestinationId = R.id.dalroZoFragment,
                        navAction = ActionDalroZoToContentOptions(
                            bottomSheetNavigationParams = PlaylistNavigationParams(
                                pId = playlistEvent.navigationId,
                                playlistModel = Playlist(
                                    playlistId = playlistEvent.navigationId,
                                    restored = false
                                ),
                                navigationSource = BottomSheetNavigationSource.EditPlaylist
                            )
                        )
                    )
                }
            }

            18 -> {
                event as ContactSupportEvent.NavigateBack
                navController?.popBackStackIfDestination(R.id.contactSupportFragment)
            }

            // Type 19 opens search from explore with no destination id passed, unlike the guarded
            // calls above.
            19 -> {
                event as ExploreEvent.Search
                navController?.navigate(
                    NavAction(
                        actionId = R.id.action_exploreFragment_to_searchFragment
                    )
                )
            }

            20 -> {
                event as MessagesEvent.NavigateBack
                navController?.popBackStackIfDestination(R.id.messagesFragment)
            }

            // Type 21 either pops or opens the confirmation dialog, passing the event's chosen
            // reset option in the direction.
            21 -> when (val resetEvent = event as ResetContentEvent) {
                is ResetContentEvent.NavigateBack -> {
                    navController?.popBackStackSafely()
                }
                is ResetContentEvent.NavigateToConfirmationDialog -> {
                    navController?.navigateSafely(ActionResetContentToConfirmationDialog(resetEvent.resetContentOption))
                }
            }

            // Every type value not matched above, including negatives and 23 or more, falls to the
            // last branch, which casts the event to ContentEvent.
            22 -> {
                event as PreviewClosed
                navController!!.popBackStackSafely()
            }

            else -> when (val contentEvent = event as ContentEvent) {
                is ContentInfoClicked -> navController?.navigate(
                    ContentWebView(
                        title = contentEvent.faqInfo.title,
                        body = contentEvent.faqInfo.htmlContent,
                    )
                )
                is ContentBack -> navController?.navigateUp()
            }
        }
    }
}
