/*
 * Hosts the reset-content screen as Compose content in a fragment. When the content asks for
 * confirmation, the fragment navigates to the confirmation destination, passing along the value
 * the content supplied. The ScreenViewModel used by the content is the one exposed through
 * ViewModelHolder.
 */
package org.quasania.presentationFeatures.resetContent

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import c9.ViewModelHolder
import a.FragmentViewModelHelper
import u9.ScreenViewModel
import vo.ResetContentContent

class ResetContentFragment : Fragment(), ViewModelHolder {
    private val viewModel: ScreenViewModel by FragmentViewModelHelper.lazyViewModel(this)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return ComposeView(requireContext()).apply {
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnLifecycleDestroyed(viewLifecycleOwner))
            setContent {
                ResetContentContent(
                    viewModel = viewModel,
                    onShowResetContentConfirmation = {
                        findNavController().navigate(
                            ResetContentFragmentDirections.navigateToResetContentConfirmation(it),
                        )
                    },
                )
            }
        }
    }

    override fun getViewModel(): ScreenViewModel {
        return viewModel
    }
}
