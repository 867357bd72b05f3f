/*
 * Renders the carousel home widget as a Compose CarouselList fed by a CarouselViewModel. That view
 * model is resolved through Koin within a scope bound to this fragment. The base class is typed on
 * a String argument, and the companion exposes a shared FragmentCreator.
 */
package org.quasania.android.main.home.homewidget.views.carousel

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.internal.StabilityInferred
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import org.koin.androidx.scope.fragmentScope
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.component.KoinScopeComponent
import org.koin.core.scope.Scope
import org.quasania.android.base.PersistConstructorArgumentFragment1
import we.FragmentCreator

@StabilityInferred(parameters = 0)
class HomeWidgetCarouselFragment : PersistConstructorArgumentFragment1<String>(), KoinScopeComponent {
    override val scope: Scope by fragmentScope()

    private val viewModel: CarouselViewModel by viewModel()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // inflater and container go unused, because the view is a ComposeView built directly from
        // the context.
        return ComposeView(requireContext()).apply {
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnLifecycleDestroyed(viewLifecycleOwner)
            )
            setContent { CarouselList(viewModel = viewModel) }
        }
    }

    companion object {
        /**
         * Created once with the companion and reached as HomeWidgetCarouselFragment.creator.
         */
        val creator = FragmentCreator(1)
    }
}
