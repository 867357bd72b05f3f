package navigator

import android.content.Intent
import android.net.Uri
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavController
import androidx.navigation.findNavController
import app.flow3.Command
import app.flow3.Navigator
import app.profile3.BoxAlignment
import app.profile3.CommunityUnavailable
import app.profile3.ComposerHolder
import app.profile3.ContentKindMapping
import app.profile3.DefinitionLambda
import app.profile3.ItemType
import app.profile3.Listener
import app.profile3.NavigateToCommunityWebBrowser
import app.util3.navigateSafely
import org.quasania.android.R
import org.quasania.android.activity.MainActivity
import timber.log.Timber
import java.lang.ref.WeakReference

/**
 * The side menu's navigator: its entries open their screens in the side menu tab's graph, the
 * share entry opens the share dialog over the tab bar, and the community page opens in the
 * browser. It holds the activity weakly, so it does not keep it alive.
 */
class SideMenuNavigator(
    private val activity: WeakReference<MainActivity>,
    private val navController: NavController,
) : Navigator {

    override fun navigate(event: Command) {
        when (event) {
            ComposerHolder -> navController.navigateSafely(ActionOnlyNavDirections(R.id.accountFragment))
            BoxAlignment -> navController.navigateSafely(ActionOnlyNavDirections(R.id.dalreVioFragment))
            DefinitionLambda -> navController.navigateSafely(ActionOnlyNavDirections(R.id.messagesFragment))
            ItemType -> navController.navigateSafely(ActionOnlyNavDirections(R.id.faqInfoFragment))
            Listener -> navController.navigateSafely(ActionOnlyNavDirections(R.id.contactSupportFragment))
            ContentKindMapping -> activity.get()?.findNavController(R.id.nav_host_main_fragment)
                ?.navigateSafely(ActionOnlyNavDirections(R.id.action_tabBarFragment_to_shareGuestPassDialog))
            is NavigateToCommunityWebBrowser -> activity.get()?.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(event.url)))
            CommunityUnavailable -> Timber.d("Side menu: the user has no community profile")
            else -> Timber.d("Side menu: $event")
        }
    }
}
