/*
 * Renders the lander screen. The typography provider wraps content that builds an item source from
 * the fragment's host and a navigator, then shows the explore route for the fragment's argument
 * id.
 */
package upnext.lander.events

import org.koin.core.context.GlobalContext
import androidx.compose.runtime.Composable
import app.navigation5.CompositeGlobalNavigator
import app.navigation.helpers.NavigationHelpers
import app.navigation9.FragmentHost
import app.ui.typography.TypographyProvider
import ipc.ItemSource
import org.quasania.presentation.features.upnext.lander.UpNextLanderFragment
import upnext.lander.ui.ExploreRoute

@Composable
fun LanderScreenComposable(fragment: UpNextLanderFragment) {

    TypographyProvider.Provide {
        LanderContent(fragment)
    }
}

@Composable
fun LanderContent(fragment: UpNextLanderFragment) {
    val id  = fragment.args.value.id
    val fragmentHost: FragmentHost = NavigationHelpers.fragmentHost(fragment)
    // Fetched from the global Koin context, so Koin must be started before this composes.
    val navigator: CompositeGlobalNavigator =
        GlobalContext.get().get()
    val itemSource = ItemSource(fragmentHost,navigator)
    ExploreRoute(id, null, itemSource = itemSource)
}
