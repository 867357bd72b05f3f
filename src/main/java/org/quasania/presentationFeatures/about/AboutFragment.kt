/*
 * Shows the About screen as Compose content inside a fragment. The same view model instance is
 * handed to the composable and exposed through ViewModelHolder.
 */
package org.quasania.presentationFeatures.about

import aboutscreen.AboutScreenContent
import viewmodel.FragmentViewModelHelper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.os.Bundle
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import viewmodelholder.ViewModelHolder
import screenviewmodel.ScreenViewModel

class AboutFragment : Fragment(), ViewModelHolder {

    /**
     * getViewModel and the composable both read this one delegate's value.
     */
    private val viewModelDelegate = FragmentViewModelHelper.viewModelFragment(this)

    override fun getViewModel(): ScreenViewModel = viewModelDelegate.value as ScreenViewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = ComposeView(requireContext()).apply {
        // Ties disposal to the view lifecycle, not the fragment, so the composition is torn down
        // and rebuilt when the view is recreated.
        setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnLifecycleDestroyed(viewLifecycleOwner))
        setContent {
            AboutScreenContent(viewModelDelegate.value)
        }
    }
}
