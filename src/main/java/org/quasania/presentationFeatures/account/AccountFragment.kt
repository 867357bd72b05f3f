/*
 * Hosts the Account screen as Compose content in a fragment. Its view model comes from one
 * fragment-scoped delegate, which is passed to the composable and exposed through ViewModelHolder.
 */
package org.quasania.presentationFeatures.account

import accountscreen.AccountScreenContent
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

class AccountFragment : Fragment(), ViewModelHolder {

    private val viewModelDelegate = FragmentViewModelHelper.viewModelFragment(this)

    /**
     * The cast assumes the delegate's value is a ScreenViewModel.
     */
    override fun getViewModel(): ScreenViewModel = viewModelDelegate.value as ScreenViewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = ComposeView(requireContext()).apply {
        // Disposes the composition when the fragment's view is destroyed, such as on the back
        // stack, rather than only on fragment destruction.
        setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnLifecycleDestroyed(viewLifecycleOwner))
        setContent {
            AccountScreenContent(viewModel = viewModelDelegate.value)
        }
    }
}
