/*
 * Builds the subscribe screen's view in Compose. onCreateView returns a ComposeView whose content
 * is wrapped in a theme composable, and the fragment keeps a lazily registered launcher for
 * starting activities for a result.
 */
package org.quasania.android.main.home.subscribe

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import org.koin.androidx.viewmodel.ext.android.viewModel

class HomeTelteRioFragment :
    Fragment() {

    private val viewModel by viewModel<HomeTelteRioViewModel>()

    /**
     * Registration runs on the first access of launcher, not at construction. SYNCHRONIZED lets
     * only one thread run that registration.
     */
    private val launcher by
        lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            registerForActivityResult(
                ActivityResultContracts.StartActivityForResult(),
                {
                },
            )
        }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val composeView =
            ComposeView(requireContext()).apply {
                // The composition is disposed when the fragment's view tree lifecycle is
                // destroyed, so it does not outlive the view that hosts it.
                setViewCompositionStrategy(
                    ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed,
                )
                setContent {
                    WakingUpAppTheme {
                    }
                }
            }
        return composeView
    }
}
