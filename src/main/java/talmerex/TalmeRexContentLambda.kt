/*
 * Builds the collection lander UI for a TalmeRexFragment as a two-argument callable that takes the
 * composer value and an int. An instance with id 0 passes a second instance with id 1 into
 * TypographyProvider as its content. That inner instance reads the collection id and source from
 * the fragment's viewModel state and obtains a TalmeRexViewModel from the current
 * ViewModelStoreOwner. It then hands these, with a NavigationEffectHandler built from the
 * fragment, to CollectionLanderScreen.Screen.
 */
package talmerex

import app.confirmationcode.NavigationEffectHandler
import org.quasania.presentation.features.collection.lander.TalmeRexFragment
import screen.CollectionLanderScreen
import app.ui.typography.TypographyProvider

class TalmeRexContentLambda(
    val talmeRexFragment: TalmeRexFragment,
    val id: Int
) : Function2<h1.n_2, Int, Unit> {
    override fun invoke(p1: h1.n_2, p2: Int) {
        // 0 wraps the screen in the typography provider, any other id renders the screen itself
        when (id) {
            0 -> {
                val composer = p1 as h1.i0_2
                // The second argument is false only when the low two bits of p2 equal 2. For
                // example, p2 = 2 gives false, and p2 = 0 or 3 gives true. When the check fails,
                // the branch calls composer.R() and renders nothing.
                if (composer.O(p2 and 1, p2 and 3 != 2)) {
                    TypographyProvider(
                        null,
                        null,
                        false,
                        r1.d_2.e(-1666475837, TalmeRexContentLambda(talmeRexFragment, 1), p1),
                        p1,
                        3072,
                        7
                    )
                } else {
                    composer.R()
                }
            }
            else -> {
                val state = talmeRexFragment.viewModel
                val composer = p1 as h1.i0_2
                if (composer.O(p2 and 1, p2 and 3 != 2)) {
                    val collectionId = state.value.collectionId
                    val source = state.value.source
                    val scope = u20.a.y(q30.c_2(TalmeRexViewModel::class), p1)
                    val viewModelStoreOwner = d8.b_2.a(p1)
                        ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                    val extras = pc.n_2.l(viewModelStoreOwner)
                    CollectionLanderScreen.Screen(
                        collectionId = collectionId,
                        source = source,
                        viewModel = pc.b0_2.z(
                            TalmeRexViewModel::class,
                            viewModelStoreOwner.viewModelStore,
                            null,
                            extras,
                            scope,
                            null
                        ) as TalmeRexViewModel,
                        effectHandler = NavigationEffectHandler(rc.a.o0(talmeRexFragment), 8),
                        composer = p1,
                        0
                    )
                } else {
                    composer.R()
                }
            }
        }
    }
}
