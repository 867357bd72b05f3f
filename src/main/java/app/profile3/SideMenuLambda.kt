/*
 * Composable content for the side-menu fragment, chosen by kind. Kind 0 wraps a second instance,
 * built with kind 1, in the typography provider. The kind-1 body reads the fragment's activity as
 * a MainActivity, holds it through a weak reference, and passes it with the fragment's navigation
 * controller to a SideMenuNavigator shown by the navigation screen.
 */
package app.profile3

import androidx.compose.runtime.Composer
import lambdas.ComposableLambdas
import navigation.NavigationHelpers
import navigator.SideMenuNavigator
import org.quasania.android.activity.MainActivity
import org.quasania.android.main.menu.sidemenu.SideMenuFragment
import app.ui.typography.TypographyProvider
import java.lang.ref.WeakReference

class SideMenuLambda(
    val fragment: SideMenuFragment,
    val kind: Int
) : Function2<Composer, Int, Unit>
{
    override fun invoke(composer: Composer, changed: Int): Unit
    {
        when (this.kind)
        {
            0 ->
            {
                val composerImpl = composer as Composer
                // The low two bits of changed hold the change state, and the value 2 in them means
                // nothing changed, so the body runs unless that is the case and the composer may
                // skip it.
                if (composerImpl.shouldExecute((changed and 3) != 2, changed and 1))
                {
                    TypographyProvider.Provide(
                        null,
                        null,
                        false,
                        ComposableLambdas.composableLambda(404248673, SideMenuLambda(this.fragment, 1), composer),
                        composer,
                        3072,
                        7
                    )
                }
                else
                {
                    composerImpl.skipToGroupEnd()
                }
            }

            else ->
            {
                val composerImpl = composer as Composer
                if (composerImpl.shouldExecute((changed and 3) != 2, changed and 1))
                {
                    // Any activity that is not a MainActivity makes this cast throw.
                    val activity = this.fragment.activity as MainActivity
                    val reference = WeakReference(activity)
                    val navController = NavigationHelpers.navController(this.fragment)
                    NavigationHelpers.Screen(null, SideMenuNavigator(reference, navController), composer, 0)
                }
                else
                {
                    composerImpl.skipToGroupEnd()
                }
            }
        }
    }
}
