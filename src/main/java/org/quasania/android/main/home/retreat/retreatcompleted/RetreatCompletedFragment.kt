/*
 * Sets up the retreat completed screen in the same order: start the view model's observe step,
 * watch its distinct states while the view lives, then register a binder with the base class.
 */
package org.quasania.android.main.home.retreat.retreatcompleted

import android.os.Bundle
import android.view.View
import androidx.lifecycle.distinctUntilChanged
import databinding.FragmentRetreatCompletedBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.quasania.presentation.features.base.BaseFragment
import retreatcompleted.RetreatCompletedViewModel

class RetreatCompletedFragment :
    BaseFragment<FragmentRetreatCompletedBinding>(FragmentRetreatCompletedBinding::inflate) {

    private val viewModel by viewModel<RetreatCompletedViewModel>()

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        viewModel.observe()

        viewModel.state
            .distinctUntilChanged()
            .observe(
                viewLifecycleOwner,
                {
                },
            )

        // bind wraps a view that is already inflated in this screen's binding class, rather than
        // inflating a new layout.
        updateStateInfo(updateState = { FragmentRetreatCompletedBinding.bind(it) })
    }
}
