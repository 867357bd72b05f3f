/*
 * Shows the onboarding home screen. Each time the view is created, it asks its Koin-provided view
 * model to load, observes the resulting state for the view's lifecycle, and registers a back-press
 * callback bound to that same lifecycle, so the callback goes away with the view.
 */
package org.quasania.android.main.onboarding

import android.os.Bundle
import android.view.View
import androidx.activity.addCallback
import androidx.lifecycle.distinctUntilChanged
import databinding.OnboardingHomeBinding
import onboarding.OnboardingHomeViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.quasania.presentation.features.base.BaseFragment

class OnboardingHomeFragment :
    BaseFragment<OnboardingHomeBinding>(
        OnboardingHomeBinding::inflate,
    ) {
    private val viewModel: OnboardingHomeViewModel by viewModel()

    public override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        // Runs on every view creation, so coming back to this fragment from the back stack
        // triggers another load.
        viewModel.load()

        // distinctUntilChanged passes on only values that differ from the previous one, so an
        // equal state emitted twice reaches the observer once.
        viewModel.state
            .distinctUntilChanged()
            .observe(viewLifecycleOwner) {
                when (it) {
                    is LoadableState.Loaded -> {
                    }
                }
            }

        // Intercepts back presses while this screen is shown
        activity?.onBackPressedDispatcher
            ?.addCallback(viewLifecycleOwner, enabled = true) {
            }
    }
}
