/*
 * Hides the fragment's view, then passes five sources and the OpenAccessTrialState constructor to
 * h_2.b, writing each result to the view model's state. The subscriber is kept on the view model,
 * so each later onViewCreated disposes the earlier one before subscribing again.
 */
package org.quasania.android.main.subscription.openaccesstrial

import ad.c
import android.os.Bundle
import android.view.View
import androidx.lifecycle.distinctUntilChanged
import bd.g_2
import databinding.FragmentOpenAccessTrialBinding
import ic.a_2
import ic.h_2
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.quasania.presentation.features.base.BaseFragment
import tc.y_2

class OpenAccessTrialFragment :
    BaseFragment<FragmentOpenAccessTrialBinding>(FragmentOpenAccessTrialBinding::inflate) {

    /**
     * Resolved lazily through Koin, so the same view model outlives view recreation and still
     * holds the last disposable.
     */
    private val viewModel: OpenAccessTrialViewModel by viewModel()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.visibility = View.GONE
        withBinding { }

        // Drop the previous subscription before combining the screen's sources again
        viewModel.disposable?.let { g_2.a(it) }
        val userChanges = y_2(viewModel.userRepository.observe(null), { it }, 1)
        val updates = h_2.b(
            userChanges,
            viewModel.trialRepository.observe(null),
            viewModel.connectivityMonitor.status.n(a_2.LATEST),
            viewModel.productsRepository.fetch(null).o(),
            viewModel.featureFlags.observe(null),
            ::OpenAccessTrialState,
        ).u(jc.c.a())
        val subscriber = c({ viewModel.state.value = it }, { })
        updates.z(subscriber)
        viewModel.disposable = subscriber

        // Equal successive states are skipped before reaching the observer.
        viewModel.state.distinctUntilChanged().observe(viewLifecycleOwner) { state -> }
        withBinding { }
    }
}
