/*
 * Routes screen navigation commands either to the local fragment host or to the app-wide global
 * navigator. One handler serves one screen's family of events, chosen by mode when it is built.
 * handleEvent casts each incoming command to that family's type and maps each event to a
 * back-stack pop, a navigation action or a global destination. Local steps go through
 * navController and are skipped when it is null, while global destinations go through the
 * CompositeGlobalNavigator looked up at construction.
 */
package app.confirmationcode

import account.AccountNavigationEvent
import account.NavigateBack
import account.NavigateToExternalUri
import account.NavigateToShop
import account.OpenDisplaySettings
import account.OpenDownloadSettings
import account.OpenEditProfile
import account.OpenFitnessSettings
import account.OpenResetContent
import account.OpenSubscriptionInfo
import android.net.Uri
import auth.AuthState
import author.AuthorNavigationEvent
import author.viewmodel.HandleDescriptionLinkClicked
import author.NavigateToContentOptions
import author.NavigateToConversation
import author.NavigateToConversationBack
import author.NavigateToPackDetails
import ixretor.IxreTorBack
import app.ixretor.IxreTorNavEvent
import app.ixretor.IxreTorToWebViewDirections
import app.ixretor.NavigateToCommunityWebBrowser
import app.ixretor.NavigateToTermsAndService
import app.source.DeeplinkSource
import app.ui.compose9.ComposeUtils
import globalactions.ActionSignInLoading
import app.globalactions.AppDestination
import app.globalactions.BottomSheetContentOptionsGlobalDestination
import globalactions.CloseAuthDestination
import globalactions.ContentSearchEntity
import app.globalactions.Conversation
import app.globalactions.Deeplink
import app.globalactions.GetStartedDestination
import app.globalactions.OpenAuthenticatedWebView
import app.globalactions.OpenWebBrowser
import app.globalactions.Pack
import app.globalactions.Player
import app.globalactions.Playlist
import app.globalactions.Practice
import app.globalactions.SelfTimer
import app.globalactions.SendEmailToSupport
import app.globalactions.ShareContent
import app.globalactions.TabBarDestination
import app.navigation5.CompositeGlobalNavigator
import app.log.Logger2 as Logger
import app.flow3.Command
import app.flow3.Navigator
import app.navigation9.FragmentHost
import androidx.navigation.ActionOnlyNavDirections as NavAction
import navutils.navigateIfCurrentDestination
import navutils.navigateSafely
import navutils.popBackStackIfDestination
import navutils.popBackStackSafely
import nestedcollection.CollectionNavigateToContentOptions
import nestedcollection.CollectionNavigateToConversation
import nestedcollection.CollectionNavigateToPackDetails
import nestedcollection.DeepLinkNavigationEvent
import talmerex.ExecuteDeepLink
import talmerex.NavigateToTalvoVio
import talmerex.NavigateToPlayer
import talmerex.NavigateToPlaylist
import nestedcollection.NestedCollectionBack
import org.quasania.android.R
import org.quasania.presentation.analytics.NavigationSource
import org.quasania.presentation.common.models.talvovio.TalvoVioTriggerType
import app.solterex.ActionSolteRexFragmentSelf
import series.SeriesBack
import app.tortafen.SeriesEvent
import series.SeriesNavigateToContentOptions
import series.SeriesNavigateToSharePack
import series.SeriesNavigateToSubPack
import app.auth3.ActionSignInToConfirmationCode
import app.auth3.AuthNavigationEvent
import app.auth3.NavigateToAuthCode
import signin.SignInBack
import signin.SignInDismiss
import signin.SignInOnboarding
import subscription.NavigateToRenewSubscription
import app.di4.NavigateToWebApp
import subscription.OpenSubscriptionDetails
import subscription.SubscriptionContactSupport
import subscription.SubscriptionEvent
import brilanex.ManualCustomize
import brilanex.TimerBackEvent
import brilanex.BrilaNexEvent

// mode selects which screen's navigation events this handler serves
class NavigationEffectHandler(
    val navController: FragmentHost?,
    val mode: Int,
) : Navigator {
    /**
     * Resolved once per handler from the root scope of the Koin instance given by ComposeUtils.
     * Koin must therefore hold a CompositeGlobalNavigator before any handler is constructed.
     */
    val globalActions: CompositeGlobalNavigator =
        ComposeUtils.getKoinInstance().scopes.root.get(CompositeGlobalNavigator::class, null, null) as CompositeGlobalNavigator

    /**
     * Each branch casts effect to the event type for its mode, so a command from another family
     * throws ClassCastException instead of being ignored. Calls on navController use safe calls
     * and do nothing when there is no host.
     */
    override fun handleEvent(effect: Command) {
        when (mode) {
            // Mode 0: confirmation code screen. The pop is tied to the confirmation code
            // fragment's id, support opens the email-to-support destination, and the tab bar and
            // onboarding go through the global navigator.
            0 -> {
                when (effect as NavigationEvent) {
                    is PopToConfirmationCode -> navController?.popBackStackIfDestination(R.id.confirmationCodeFragment)
                    is ContactSupport -> globalActions.navigate(SendEmailToSupport())
                    is NavigateToTabBar -> globalActions.navigate(TabBarDestination)
                    is NavigateToOnboarding -> globalActions.navigate(ContentSearchEntity)
                }
            }
            // Mode 1: timer events. ManualCustomize opens the self timer with preferCachedValue
            // true and the ManualCustomize trigger type, unlike the AutoFire practice launch in
            // mode 8.
            1 -> {
                when (effect as BrilaNexEvent) {
                    is TimerBackEvent -> navController?.popBackStackSafely()
                    is ManualCustomize ->
                        globalActions.navigate(
                            SelfTimer(
                                preferCachedValue = true,
                                type = TalvoVioTriggerType.ManualCustomize,
                            ),
                        )
                }
            }
            // Mode 2: subscription details. Renewal uses a plain action id through navigateSafely,
            // with no current-destination id passed.
            2 -> {
                when (val event = effect as SubscriptionEvent) {
                    is NavigateToRenewSubscription -> {
                        val action = NavAction(actionId = R.id.action_subscriptionDetailsFragment_to_renewSubscriptionFragment)
                        navController?.navigateSafely(action)
                    }
                    is OpenSubscriptionDetails -> navController?.popBackStackIfDestination(R.id.subscriptionDetailsFragment)
                    is NavigateToWebApp -> {
                        val url = event.url
                        val token = event.token
                        // A token selects the authenticated web view with the user id parameter
                        // added. Without a token, the same url is parsed and opened in the
                        // browser. Example: a present token gives OpenAuthenticatedWebView(url,
                        // token, addUserIdParam = true).
                        if (token != null) {
                            globalActions.navigate(OpenAuthenticatedWebView(url, token, addUserIdParam = true))
                        } else {
                            globalActions.navigate(OpenWebBrowser(Uri.parse(url)))
                        }
                    }
                    is SubscriptionContactSupport -> globalActions.navigate(SendEmailToSupport())
                }
            }
            // Mode 3: account screen. Each profile or settings action goes through
            // navigateIfCurrentDestination with the account fragment's id. External links and the
            // shop go through the global navigator.
            3 -> {
                when (val event = effect as AccountNavigationEvent) {
                    is NavigateBack -> navController?.popBackStackSafely()
                    is OpenEditProfile -> {
                        // All six account actions follow this shape and differ only in the action
                        // id.
                        val action = NavAction(actionId = R.id.action_accountFragment_to_editProfileFragment)
                        navController?.navigateIfCurrentDestination(R.id.accountFragment, action)
                    }
                    is OpenResetContent -> {
                        val action = NavAction(actionId = R.id.action_accountFragment_to_resetContentFragment)
                        navController?.navigateIfCurrentDestination(R.id.accountFragment, action)
                    }
                    is OpenSubscriptionInfo -> {
                        val action = NavAction(actionId = R.id.action_accountFragment_to_subscriptionInfoFragment)
                        navController?.navigateIfCurrentDestination(R.id.accountFragment, action)
                    }
                    is OpenDownloadSettings -> {
                        val action = NavAction(actionId = R.id.action_accountFragment_to_downloadSettingsFragment)
                        navController?.navigateIfCurrentDestination(R.id.accountFragment, action)
                    }
                    is OpenFitnessSettings -> {
                        val action = NavAction(actionId = R.id.action_accountFragment_to_fitnessSettingsFragment)
                        navController?.navigateIfCurrentDestination(R.id.accountFragment, action)
                    }
                    is OpenDisplaySettings -> {
                        val action = NavAction(actionId = R.id.action_accountFragment_to_displaySettingsFragment)
                        navController?.navigateIfCurrentDestination(R.id.accountFragment, action)
                    }
                    is NavigateToExternalUri -> globalActions.navigate(OpenWebBrowser(event.uri))
                    is NavigateToShop -> globalActions.navigate(GetStartedDestination)
                }
            }
            // Mode 4: auth flow. Every AuthState, including those that end in a global
            // destination, first resets the back stack when a host exists, and only then is the
            // event handled.
            4 -> {
                val event = effect as AuthState
                // Clear the back stack unless the auth screen is already the current destination
                if (navController != null) {
                    val controller = navController.controller
                    val currentEntry = controller.currentBackStackEntry()
                    // The stack is left alone only when the current entry is the auth fragment. A
                    // null current entry does not count as the auth fragment and falls through to
                    // the pop attempt.
                    if (currentEntry != null && currentEntry.destination.id == R.id.authFragment) {
                        Logger.debug("Back stack is at the start destination. Nothing to pop.")
                    } else if (controller.popBackStack(controller.graph().startDestination.id, false, false) &&
                        controller.dispatchChanges()
                    ) {
                        // Reached only when popBackStack to the graph's start destination id
                        // returned true and dispatchChanges then also returned true. Because of
                        // &&, dispatchChanges is skipped after a failed pop.
                        Logger.debug("Back stack was successfully popped.")
                    } else {
                        // Logged when either call returned false, so this message does not say
                        // which one failed.
                        Logger.debug("Attempted to pop, but nothing was popped.")
                    }
                }

                // Handled after the reset, so the auth fragment checks below see the stack as it
                // stands after popping. GetStarted, CreateAccount and LogoutRequested pass the
                // auth fragment's id to navigateIfCurrentDestination.
                when (event) {
                    is AuthState.GetStarted -> {
                        val action = NavAction(actionId = R.id.action_authFragment_to_getStartedNavGraph)
                        navController?.navigateIfCurrentDestination(R.id.authFragment, action)
                    }
                    is AuthState.CreateAccount -> {
                        val action = NavAction(actionId = R.id.action_authFragment_to_createAccountNavGraph)
                        navController?.navigateIfCurrentDestination(R.id.authFragment, action)
                    }
                    is AuthState.Success -> globalActions.navigate(TabBarDestination)
                    is AuthState.Dismiss -> globalActions.navigate(ContentSearchEntity)
                    is AuthState.LogoutRequested -> {
                        val action = NavAction(actionId = R.id.action_authFragment_to_logoutAlertFragment)
                        navController?.navigateIfCurrentDestination(R.id.authFragment, action)
                    }
                    is AuthState.Back -> globalActions.navigate(AppDestination)
                    is AuthState.Close -> globalActions.navigate(CloseAuthDestination)
                }
            }
            // Mode 5: author screen. Conversations and packs are opened with
            // NavigationSource.Unknown rather than a source taken from the event, and description
            // links are parsed into a Deeplink.
            5 -> {
                when (val event = effect as AuthorNavigationEvent) {
                    is NavigateToConversation -> globalActions.navigate(Conversation(event.courseId, NavigationSource.Unknown))
                    is NavigateToPackDetails -> globalActions.navigate(Pack(event.packId, "", null, NavigationSource.Unknown))
                    is NavigateToConversationBack -> navController?.popBackStackSafely()
                    is NavigateToContentOptions -> globalActions.navigate(BottomSheetContentOptionsGlobalDestination(event.params))
                    is HandleDescriptionLinkClicked -> globalActions.navigate(Deeplink(Uri.parse(event.link)))
                }
            }
            6 -> {
                val event = effect as AuthNavigationEvent
                when (event) {
                    is NavigateToAuthCode -> {
                        // Mode 6: sign-in screen. The confirmation code action carries the event's
                        // email and is passed with the sign-in fragment's id. Back likewise pops
                        // only through that fragment's id.
                        val action = ActionSignInToConfirmationCode(
                            email = event.email,
                        )
                        navController?.navigateIfCurrentDestination(R.id.signInFragment, action)
                    }
                    is SignInBack -> navController?.popBackStackIfDestination(R.id.signInFragment)
                    is SignInDismiss -> globalActions.navigate(TabBarDestination)
                    is SignInOnboarding -> globalActions.navigate(ContentSearchEntity)
                }
            }
            7 -> {
                when (val event = effect as SeriesEvent) {
                    is SeriesBack -> navController?.popBackStackSafely()
                    is SeriesNavigateToSubPack -> {
                        // Mode 7: series screen. The sub pack action is built from the event's id
                        // and source with null in between, and it goes through navigateSafely
                        // without a current-destination id.
                        val action = ActionSolteRexFragmentSelf(event.id, null, event.source)
                        navController?.navigateSafely(action)
                    }
                    is SeriesNavigateToSharePack -> globalActions.navigate(ShareContent(event.deepLink, null))
                    is SeriesNavigateToContentOptions ->
                        globalActions.navigate(BottomSheetContentOptionsGlobalDestination(event.params))
                }
            }
            // Mode 8: collection and deep link events. Unlike mode 5, packs and conversations
            // forward the event's own source. Practice launches use AutoFire with
            // preferCachedValue false, and executed deep links are tagged with the LANDER source.
            8 -> {
                when (val event = effect as DeepLinkNavigationEvent) {
                    is CollectionNavigateToPackDetails -> globalActions.navigate(Pack(event.id, event.parentId, caption = null, event.source))
                    is CollectionNavigateToConversation -> globalActions.navigate(Conversation(event.courseId, event.source))
                    is NestedCollectionBack -> navController?.popBackStackIfDestination(R.id.nestedCollectionContainerFragment)
                    is NavigateToPlayer -> globalActions.navigate(Player(event.trackPlaybackState))
                    is NavigateToTalvoVio ->
                        globalActions.navigate(
                            Practice(
                                courseId = event.courseId,
                                preferCachedValue = false,
                                type = event.type,
                                source = event.source,
                                settingsTriggerType = TalvoVioTriggerType.AutoFire,
                            ),
                        )
                    is CollectionNavigateToContentOptions ->
                        globalActions.navigate(BottomSheetContentOptionsGlobalDestination(event.params))
                    is NavigateToPlaylist ->
                        globalActions.navigate(Playlist(event.playlistId, preferCachedValue = false))
                    is ExecuteDeepLink ->
                        globalActions.navigate(Deeplink(event.uri, DeeplinkSource.LANDER))
                }
            }
            else -> {
                // Any mode other than 0 to 8, negative values included, is treated as an IxreTor
                // event.
                when (val event = effect as IxreTorNavEvent) {
                    is IxreTorBack -> navController?.popBackStackSafely()
                    is NavigateToCommunityWebBrowser -> globalActions.navigate(OpenWebBrowser(Uri.parse(event.url)))
                    is NavigateToTermsAndService -> {
                        // Terms and service open an in-app web view built from the event's title
                        // and body, passed with the IxreTor fragment's id. Community links instead
                        // open in the external browser.
                        val action = IxreTorToWebViewDirections(
                            title = event.title,
                            body = event.body,
                        )
                        navController?.navigateIfCurrentDestination(R.id.ixreTorFragment, action)
                    }
                }
            }
        }
    }
}
