/*
 * Extension helpers that start deep-link flows from the home screen. Each helper casts its
 * receiver to HomeNavigationController, so it only works on that implementation. One opens the
 * subscription flow with source OTHER; the other opens the share-guest-pass screen after checking
 * the network.
 */
package app.home.navigation

import app.globalactions.ShareGuestPass
import app.source.DeeplinkSource
import dialogs.show
import errors.ConnectionErrorEvent
import org.quasania.android.R
import org.quasania.presentation.globalActionsNavigator.destinations.ShareGuestPassSource

interface DeepLinkNavigator {

    companion object {
        fun DeepLinkNavigator.openFromOther() {
            (this as HomeNavigationController).subscribeFromDeepLink(DeeplinkSource.OTHER)
        }

        fun DeepLinkNavigator.openShareGuestPass() {
            val navigator = this as HomeNavigationController
            val from = DeeplinkSource.OTHER
            // With no network, only the connection error dialog is shown. Otherwise playback
            // pauses and the side menu graph is selected before the global action is navigated.
            if (!navigator.networkManager.isNetworkAvailable()) {
                navigator.dialogNavigator.show(ConnectionErrorEvent.create())
                return
            }
            navigator.playerModeManager.pausePlayback()
            navigator.selectNavigationItem(R.id.side_menu_nav_graph)
            navigator.globalActionsNavigator.navigate(
                ShareGuestPass(
                    source = when (from) {
                        // Because from is fixed to OTHER, this when resolves to
                        // ShareGuestPassSource.DeepLink.
                        DeeplinkSource.HOME_DRAWER_CTA -> ShareGuestPassSource.PriroRio
                        else -> ShareGuestPassSource.DeepLink
                    },
                ),
            )
        }
    }
}
