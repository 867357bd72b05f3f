/*
 * Supplies the composable content for DoNotDisturbFragment and picks its behavior by kind. Kind 0
 * wraps a kind-1 instance in TypographyProvider.Provide. Any other kind gets DoNotDisturbViewModel
 * from Koin and binds its effects to the host activity and the fragment's NavController.
 */
package app.donotdisturb

import androidx.compose.runtime.Composable
import androidx.navigation.fragment.findNavController
import app.effects.ViewModelEffects
import app.rx.completable.MultiTypeHolder
import app.ui.typography.TypographyProvider
import org.koin.androidx.compose.koinViewModel
import org.quasania.android.activity.MainActivity
import org.quasania.android.main.menu.donotdisturb.DoNotDisturbFragment
import java.lang.ref.WeakReference

class DoNotDisturbLambda(
    private val fragment: DoNotDisturbFragment,
    private val kind: Int
) {

    @Composable
    operator fun invoke() {
        when (kind) {
            0 -> TypographyProvider.Provide(content = { DoNotDisturbLambda(fragment, 1)() })
            else -> {
                val viewModel = koinViewModel<DoNotDisturbViewModel>()

                // The fragment must be attached to a MainActivity; a null or different activity
                // makes this cast throw.
                val activity = fragment.activity as MainActivity
                // The holder gets only a weak reference, so it does not by itself keep the
                // activity reachable.
                val weakActivity = WeakReference(activity)

                ViewModelEffects.bind(
                    viewModel,
                    MultiTypeHolder(
                        weakActivity,
                        fragment.findNavController()
                    )
                )
            }
        }
    }
}
