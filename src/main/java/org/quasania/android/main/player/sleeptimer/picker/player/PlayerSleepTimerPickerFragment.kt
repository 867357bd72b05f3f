/*
 * Shows the player's sleep-timer picker as Compose content inside a fragment. The fragment's Koin
 * scope is passed to PlayerSleepTimerPickerContent, so the content resolves its dependencies in
 * the fragment's scope. The composition is disposed when the view's lifecycle is destroyed.
 */
package org.quasania.android.main.player.sleeptimer.picker.player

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
class PlayerSleepTimerPickerFragment : Fragment(), AndroidScopeComponent {

    /**
     * fragmentScope() is lazy. The scope is created the first time the scope property is read,
     * which happens inside setContent.
     */
    private val sharedLazy = fragmentScope()
    override val scope: Scope
        get() = sharedLazy.value

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            // Dispose of the Composition when the view's LifecycleOwner
            // is destroyed
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnLifecycleDestroyed(viewLifecycleOwner)
            )

            setContent {
                PlayerSleepTimerPickerContent(scope)
            }
        }
    }
}
