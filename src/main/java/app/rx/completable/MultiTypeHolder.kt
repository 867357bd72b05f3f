package app.rx.completable

import androidx.navigation.NavController
import app.flow3.Command
import app.flow3.Navigator
import donotdisturb.CloseDoNotDisturb
import org.quasania.android.activity.MainActivity
import java.lang.ref.WeakReference

/** The do not disturb screen's navigator: closing goes back to the screen below. */
class MultiTypeHolder(private val activity: WeakReference<MainActivity>, private val navController: NavController) : Navigator {
    override fun navigate(event: Command) {
        event as CloseDoNotDisturb
        navController.popBackStack()
    }
}
