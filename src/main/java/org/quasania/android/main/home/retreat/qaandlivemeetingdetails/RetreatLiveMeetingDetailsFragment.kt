/*
 * Sets up the retreat live meeting details screen. It starts the view model's observe step,
 * subscribes to its state for the view's lifetime, and hands the base class a binder for this
 * screen's layout.
 */
package org.quasania.android.main.home.retreat.qaandlivemeetingdetails

import android.os.Bundle
import android.view.View
import androidx.lifecycle.distinctUntilChanged
import databinding.FragmentRetreatLiveMeetingDetailsBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.quasania.presentation.features.base.BaseFragment
import retreatlivemeeting.RetreatLiveMeetingDetailsViewModel

class RetreatLiveMeetingDetailsFragment :
    BaseFragment<FragmentRetreatLiveMeetingDetailsBinding>(FragmentRetreatLiveMeetingDetailsBinding::inflate) {

    private val viewModel by viewModel<RetreatLiveMeetingDetailsViewModel>()

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        viewModel.observe()

        // Repeated equal values are dropped. The observer is tied to the view lifecycle, so it
        // stops when the view is destroyed rather than when the fragment is.
        viewModel.state
            .distinctUntilChanged()
            .observe(
                viewLifecycleOwner,
                {
                },
            )

        updateStateInfo(
            updateState =
                {
                    FragmentRetreatLiveMeetingDetailsBinding.bind(it)
                }
        )
    }
}
