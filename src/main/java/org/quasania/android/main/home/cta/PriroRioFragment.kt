/*
 * Shows the call-to-action screen as Compose content inside a ComposeView. It uses a lazily
 * created view model and a lazily created presenter from ScopeInitializer(this, 23).
 * PriroRioContent receives the fragment, so it can reach both when composed.
 */
package org.quasania.android.main.home.cta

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
import ctacontent.PriroRioContent
import injection.ScopeInitializer
import viewmodels.OwnerProducer
import viewmodels.ViewModelInitializer

@StabilityInferred(parameters = 0)
class PriroRioFragment: Fragment() {

    /**
     * Created on first access without locking, so that access must stay on one thread.
     */
    val viewModel by lazy(LazyThreadSafetyMode.NONE, ViewModelInitializer(this, OwnerProducer(this, 12), 12))

    /**
     * SYNCHRONIZED guards the first access with a lock, so concurrent first reads still produce a
     * single instance.
     */
    val presenter by lazy(LazyThreadSafetyMode.SYNCHRONIZED, ScopeInitializer(this, 23))

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return ComposeView(requireContext()).apply {
            // Dispose the Composition when viewLifecycleOwner is destroyed
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            // The tracked composable lambda with its fixed key makes PriroRioContent the root of
            // the composition.
            setContent(
                composableLambdaInstance(1506471079, true, PriroRioContent(this@PriroRioFragment, 1))
                    as @Composable () -> Unit
            )
        }
    }
}
