/*
 * Shows the get-started screen. When the view is created it logs a display event, shows or hides
 * the progress bar from the view model's loading flag, and forwards the button tap to the view
 * model. It also consumes back presses for as long as the view exists.
 */
package org.quasania.android.login.onboarding.getstarted

import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.distinctUntilChanged
import databinding.GetStartedBinding
import getstarted.GetStartedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.quasania.android.analytics.events.DisplayScreen
import org.quasania.presentation.features.base.BaseFragment

class GetStartedFragment : BaseFragment<GetStartedBinding>(GetStartedBinding::inflate) {

    val viewModel: GetStartedViewModel by viewModel()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewModel.analytics.logEvent(DisplayScreen(DisplayScreen.Type.GetStarted))

        // distinctUntilChanged drops a state equal to the previous one, so visibility is only
        // reassigned when the state actually changes.
        viewModel.state
            .distinctUntilChanged()
            .observe(viewLifecycleOwner) { uiState ->
                withBinding {
                    progressBar.visibility = if (uiState.isLoading) View.VISIBLE else View.GONE
                }
            }

        withBinding { getStartedButton.setOnClickListener { viewModel.onGetStartedClicked() } }

        // Bloquear botón atrás
        activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
            // The empty body consumes every back press while the callback is enabled, and the
            // callback is removed when the view lifecycle is destroyed.
            override fun handleOnBackPressed() {
            }
        })
    }
}
