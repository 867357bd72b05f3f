/*
 * Shows the recently played screen as Compose content inside a ComposeView. It has a
 * fragment-bound Koin scope and a lazily created view model. RecentlyPlayedContent receives the
 * fragment itself, so it can reach viewModel and scope when the composition runs.
 */
package org.quasania.android.main.home.continuelistening

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.StabilityInferred
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import content.RecentlyPlayedContent
import extensions.fragmentScope
import org.koin.core.scope.Scope
import scopes.ScopedComponent
import viewmodels.OwnerProducer
import viewmodels.ViewModelInitializer

@StabilityInferred(parameters = 0)
class RecentlyPlayedFragment : Fragment(), ScopedComponent {
    override val scope: Scope by fragmentScope()

    /**
     * NONE means no locking, so the first access must come from a single thread, such as the main
     * thread during composition.
     */
    val viewModel by lazy(LazyThreadSafetyMode.NONE, ViewModelInitializer(this, OwnerProducer(this, 11), 11))

    /**
     * A new ComposeView is built on each call, so a view recreated after returning from the back
     * stack gets a fresh composition.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return ComposeView(requireContext()).apply {
            // Dispose the Composition when viewLifecycleOwner is destroyed
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnLifecycleDestroyed(viewLifecycleOwner))
            // The tracked composable lambda wraps RecentlyPlayedContent as the root content; the
            // constant is the lambda's fixed composition key.
            setContent(
                composableLambdaInstance(-1423786365, true, RecentlyPlayedContent(this@RecentlyPlayedFragment, 1))
                    as @Composable () -> Unit
            )
        }
    }
}
