/*
 * Shows the about screen by resetting the shared view model to Idle, cancelling any earlier load,
 * and then starting a new repository fetch. The fetched list goes through the view model's
 * transformer, and the result reaches onItemLoaded or onError. State changes are then rendered
 * through handleState, and UI events are forwarded to handleAction.
 */
package org.quasania.android.main.menu.sidemenu.about

import about.AboutViewModel
import about.AboutViewState
import android.os.Bundle
import android.view.View
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.quasania.presentation.features.base.BaseFragment
import org.quasania.android.databinding.AboutFragmentBinding
import schedulers.SchedulerProvider

class AboutFragment : BaseFragment<AboutFragmentBinding>(
    AboutFragmentBinding::inflate,
) {

    /**
     * The view model is scoped to the activity, so it outlives this fragment's view, and so does
     * any disposable it holds.
     */
    private val viewModel: AboutViewModel by viewModel(ownerProducer = ::requireActivity)

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        viewModel.state.value = AboutViewState.Idle

        // Drop any load that is still running before starting a new one
        viewModel.disposable?.dispose()
        // The new subscription is stored on the view model so the dispose call above can cancel it
        // on the next onViewCreated.
        viewModel.disposable = viewModel.repository
            .fetch(null)
            .map(viewModel.transformer::transformList)
            .p(SchedulerProvider.io)
            .subscribe(
                viewModel::onItemLoaded, viewModel::onError,
            )

        viewModel.state.observe(viewLifecycleOwner) { handleState(it) }
        onEvent { viewModel.handleAction(it) }
        onEvent { }
    }
}
