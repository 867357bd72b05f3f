package app.navigation5

import android.os.Handler
import android.os.Looper
import app.screen.ScreenController
import app.screen.SessionEvent
import org.quasania.android.activity.MainActivity

/**
 * Hands every global navigation event to each of its navigators in order; each one acts only on
 * the destinations it knows. The activity is passed on to all of them when it is attached.
 */
class CompositeGlobalNavigator(private vararg val navigators: ScreenController) {

    fun attach(activity: MainActivity) {
        navigators.forEach { it.attachActivity(activity) }
    }

    fun navigate(event: SessionEvent) {
        navigators.forEach { it.handleEvent(event) }
    }

    /** Navigates once the main thread has finished its current work, e.g. a closing sheet. */
    fun navigateDelayed(event: SessionEvent) {
        Handler(Looper.getMainLooper()).post { navigate(event) }
    }

    fun handle(event: SessionEvent) {
        navigate(event)
    }

    fun clear() {
        navigators.forEach { it.clear() }
    }
}
