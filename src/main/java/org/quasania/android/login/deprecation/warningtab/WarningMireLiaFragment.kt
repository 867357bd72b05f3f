/*
 * Shows a warning view whose visibility is decided by the view model. Tapping anywhere on it
 * navigates to the mireLiaFragment destination.
 */
package org.quasania.android.login.deprecation.warningtab

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.navigation.fragment.findNavController
import databinding.WarningDeprecatedOSBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.quasania.android.R
import org.quasania.presentation.features.base.BaseFragment
import warningtab.WarningMireLiaViewModel

class WarningMireLiaFragment : BaseFragment<WarningDeprecatedOSBinding>(WarningDeprecatedOSBinding::inflate) {
    private val viewModel: WarningMireLiaViewModel by viewModel()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Hidden until the view model decides whether the warning is shown
        view.visibility = View.GONE
        // The view stays GONE until warningVisible delivers a value to the observer below.
        viewModel.determineUIElementsVisibility()
        // Each emitted Boolean toggles the root view between visible and GONE.
        viewModel.warningVisible.observe(getViewLifecycleOwner()) { visible ->
            requireView().isVisible = visible
        }

        // The click listener is set on the whole root view, so a tap anywhere on the warning
        // navigates.
        getView()?.setOnClickListener {
            findNavController().navigate(R.id.mireLiaFragment)
        }
    }
}
