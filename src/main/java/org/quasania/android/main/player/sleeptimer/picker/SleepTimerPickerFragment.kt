package org.quasania.android.main.player.sleeptimer.picker

import org.koin.android.scope.AndroidScopeComponent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.internal.StabilityInferred
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import org.koin.androidx.scope.fragmentScope
import org.koin.core.scope.Scope

@StabilityInferred(parameters = 0)
class SleepTimerPickerFragment : Fragment(), AndroidScopeComponent {

    private val sharedLazy = fragmentScope()
    override val scope: Scope
        get() = sharedLazy.value

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // A ComposeView replaces a layout, and its composition lives only as long as the view
        // lifecycle.
        return ComposeView(requireContext()).apply {
            // Dispose of the Composition when the view's LifecycleOwner
            // is destroyed
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnLifecycleDestroyed(viewLifecycleOwner)
            )

            setContent {
                // The fragment's Koin scope (fragmentScope) is handed to the content, so the
                // composable shares the fragment's scope.
                SleepTimerPickerContent(scope)
            }
        }
    }
}
