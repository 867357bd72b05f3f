package app.navigation5

import android.content.Intent
import app.globalactions.OpenWebBrowser
import app.log.Logger2
import app.screen.ScreenController
import app.screen.SessionEvent
import org.quasania.android.activity.MainActivity

/**
 * Routes the destinations that leave the app: a web address opens in the browser. Nothing opens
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
        }
    }

    override fun attachActivity(activity: MainActivity) {
        this.activity = activity
    }
}
