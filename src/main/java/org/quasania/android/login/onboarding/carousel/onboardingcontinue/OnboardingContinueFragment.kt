/*
 * Shows the onboarding continue screen. On large devices it locks the activity to portrait while
 * the view exists and switches it to sensor orientation when the view is destroyed. While the view
 * model has no view state yet, it logs a ContinueScreen display event. Each view state's isLoading
 * drives the progress indicator, and the close button navigates up.
 */
package org.quasania.android.login.onboarding.carousel.onboardingcontinue

import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.navigation.fragment.findNavController
import databinding.OnboardingContinueBinding
import device.isLargeDevice
import onboardingcontinue.OnboardingContinueViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.quasania.android.analytics.events.DisplayScreen
import org.quasania.presentation.features.base.BaseFragment

class OnboardingContinueFragment : BaseFragment<OnboardingContinueBinding>(OnboardingContinueBinding::inflate) {
    private val viewModel: OnboardingContinueViewModel by viewModel()

    override fun onDestroyView() {
        activity?.apply {
            // Orientation is changed here only on large devices, matching the check in
            // onViewCreated. Other devices keep their orientation throughout.
            if (isLargeDevice()) {
                requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR
            }
        }
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        activity?.apply {
            if (isLargeDevice()) {
                requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            }
        }

        viewModel.apply {
            // A null state serves as the first-display check, so a recreated view with a retained
            // state does not log again.
            if (onViewState.value == null)
                analytics.logEvent(
                    DisplayScreen(DisplayScreen.Type.ContinueScreen),
                )

            // The observer is bound to the view lifecycle, so progress updates stop once the view
            // is destroyed.
            onViewState.observe(viewLifecycleOwner) { viewState ->
                action { binding.progress.isVisible = viewState.isLoading }
            }
        }

        action {
            binding.close.setOnClickListener {
                findNavController().navigateUp()
            }
        }
    }
}
