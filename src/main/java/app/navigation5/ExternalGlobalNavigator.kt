package app.navigation5

import android.content.Intent
import app.globalactions.OpenAuthenticatedWebView
import app.globalactions.OpenWebBrowser
import app.log.Logger2
import app.screen.ScreenController
import app.screen.SessionEvent
import app.util7.createWebViewIntent
import org.quasania.android.activity.MainActivity

/**
 * Routes the destinations that leave the app: a web address opens in the browser, an authenticated one in the app's
 * web view (AuthenticatedWebViewActivity). Nothing opens
 * until an activity has been attached; a device with no browser only logs the failure.
 */
class ExternalGlobalNavigator : ScreenController {
    private var activity: MainActivity? = null

    override fun handleEvent(destination: SessionEvent) {
        when (destination) {
            is OpenWebBrowser -> try {
                activity?.startActivity(Intent(Intent.ACTION_VIEW, destination.uri))
            } catch (e: Exception) {
                Logger2.error(e)
            }
            is OpenAuthenticatedWebView -> activity?.let {
                it.startActivity(createWebViewIntent(it, destination.url, destination.token, destination.injectWebviewStyles))
            }
        }
    }

    override fun attachActivity(activity: MainActivity) {
        this.activity = activity
    }
}
