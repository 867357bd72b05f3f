/*
 * Hosts AuthorDetailsScreen in a ComposeView and hands it this fragment as the MviScreen.
 * Navigation arguments and a lazily built view model are exposed on the fragment, and composeOwner
 * is created on first access.
 */
package org.quasania.android.main.player.options.author

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.navArgs
import authordetails.AuthorDetailsArgs
import authordetails.AuthorDetailsScreen
import component.ScreenComponent
import compose.lazyScreenComponent
import providers.ComponentProvider
import screen.MviScreen
import viewmodels.LegacyViewModelFactory

class AuthorDetailsFragment : Fragment(), MviScreen {
    /**
     * Public, and not read in this class; the arguments are parsed on first access.
     */
    val navArgs by navArgs<AuthorDetailsArgs>()
    private val composeOwnerLazy = lazyScreenComponent(this)
    override val composeOwner: ScreenComponent by composeOwnerLazy

    /**
     * Public and never read in this class; with NONE mode, the view model is built without locking
     * on first access.
     */
    val viewModelLazy =
        lazy(LazyThreadSafetyMode.NONE, LegacyViewModelFactory(this, ComponentProvider(this, 26), 24))

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return ComposeView(requireContext()).apply {
            // The composition lives until the view lifecycle is destroyed, so detaching the view
            // alone keeps it.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnLifecycleDestroyed(viewLifecycleOwner))
            setContent { AuthorDetailsScreen(this@AuthorDetailsFragment) }
        }
    }
}
