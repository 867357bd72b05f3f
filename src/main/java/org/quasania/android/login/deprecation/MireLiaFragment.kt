/*
 * Shows the deprecated-OS screen. On view creation it asks the view model to load the number of
 * users and navigates to whatever directions the navigation LiveData emits. It also registers a
 * back callback, so those directions are the screen's way forward.
 */
package org.quasania.android.login.deprecation

import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.navigation.fragment.findNavController
import databinding.DeprecatedOSBinding
import deprecation.DeprecatedOSViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.quasania.presentation.features.base.BaseFragment

class MireLiaFragment : BaseFragment<DeprecatedOSBinding>(DeprecatedOSBinding::inflate) {
    private val viewModel: DeprecatedOSViewModel by viewModel()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // This is called on every view creation, including after the view is recreated.
        viewModel.loadNumberUsers()

        // The observer is bound to the view lifecycle. Each emitted directions value causes one
        // navigate call, and only while the view exists.
        viewModel.navigation.observe(viewLifecycleOwner) { directions ->
            findNavController().navigate(directions)
        }

        // If the fragment has no activity, the safe calls skip registration and back presses are
        // not intercepted.
        activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner, BackPressedCallback())
    }

    // Does nothing, so back presses are ignored on this screen
    private class BackPressedCallback : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            return
        }
    }
}
