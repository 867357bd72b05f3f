/*
 * Shows the user-avatar screen by hosting Compose content inside a plain fragment, passing it the
 * view model that Koin provides and a close callback that pops the navigation back stack. The
 * binding presenter is created lazily and only reaches callers through BindingHost.getPresenter().
 */
package org.quasania.android.main.menu.profile.avatars

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs

import binding.FragmentBinding

import delegates.BindingDelegates

import host.BindingHost

import org.koin.androidx.viewmodel.ext.android.viewModel

import useravatar.UserAvatarArgs

class UserAvatarFragment : Fragment(), BindingHost {
    /**
     * BindingDelegates builds the presenter lazily, so nothing is created until getPresenter()
     * first reads presenter.value.
     */
    private val presenter: Lazy<FragmentBinding> = BindingDelegates.fragmentBinding(this)
    override fun getPresenter(): FragmentBinding = presenter.value

    private val viewModel: UserAvatarViewModel by viewModel()
    private val navArgs by navArgs<UserAvatarArgs>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return ComposeView(requireContext()).apply {
            // The composition is disposed when the view's lifecycle is destroyed, not the
            // fragment's, so it is rebuilt each time onCreateView runs after the fragment's view
            // is torn down.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnLifecycleDestroyed(viewLifecycleOwner))
            setContent {
                // Closing pops one entry off the navigation back stack, returning to whatever
                // destination opened this fragment.
                UserAvatarScreen(viewModel = viewModel, onClose = { findNavController().popBackStack() })
            }
        }
    }
}
