/*
 * A settings screen nested in a parent fragment. It shares the parent's
 * DailySettingsContainerViewModel and an activity-scoped ElveLixViewModel. When its view is
 * created, it binds the ElveLix view model to the day sleep action in the parent state and watches
 * its UI state. It then watches the parent state itself and finally runs a binding callback.
 */
package org.quasania.android.main.elvelix

import android.os.Bundle
import android.view.View
import androidx.lifecycle.distinctUntilChanged
import container.DailySettingsContainerViewModel
import container.ShowDaySleepAction
import elvelix.ElveLixFragmentCallback
import elvelix.ElveLixViewModel
import databinding.FragmentDailySettingsBinding
import observers.ObserverAdapter
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.quasania.presentation.features.base.BaseFragment

class ElveLixFragment : BaseFragment<FragmentDailySettingsBinding>(FragmentDailySettingsBinding::inflate) {
    private val viewModel: ElveLixViewModel by activityViewModel()
    /**
     * requireParentFragment throws if this fragment is not nested, so it must be hosted as a child
     * fragment.
     */
    private val parentViewModel: DailySettingsContainerViewModel by viewModel(
        ownerProducer = { requireParentFragment() },
    )

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        // The state is read once here. If it is not ShowDaySleepAction or has no day sleep action,
        // nothing is bound and uiState is never observed.
        val viewModelData =
            parentViewModel.state
                .value as? ShowDaySleepAction
        viewModelData?.daySleepAction?.let { action ->
            this.viewModel.bindToData(
                data = action,
            )
            this.viewModel.uiState
                .distinctUntilChanged()
                .observe(
                    viewLifecycleOwner,
                    ObserverAdapter(ElveLixFragmentCallback(this, 0), 6),
                )
        }

        parentViewModel.state
            .distinctUntilChanged()
            .observe(
                viewLifecycleOwner,
                ObserverAdapter(ElveLixFragmentCallback(this, 1), 6),
            )

        withBinding(ElveLixFragmentCallback(this, 2))
    }
}
