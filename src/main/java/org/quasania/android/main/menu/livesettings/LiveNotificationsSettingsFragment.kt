/*
 * Shows the live notification settings. When the view is created, it cancels any earlier load,
 * starts a new one through the view model's use case that delivers to onSettingsLoaded, and
 * renders deduplicated state changes. It then calls onReady through doWhenReady.
 */
package org.quasania.android.main.menu.livesettings

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.distinctUntilChanged
import bindings.LiveNotificationsSettingsBinding
import livenotifications.LiveNotificationsViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.quasania.presentation.features.base.BaseFragment

class LiveNotificationsSettingsFragment :
    BaseFragment<LiveNotificationsSettingsBinding>(LiveNotificationsSettingsBinding::inflate) {
    private val viewModel: LiveNotificationsViewModel by viewModel()

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        // The view model outlives the view, so a recreated view would otherwise leave the old load
        // running alongside the new one.
        viewModel.subscription?.dispose()
        viewModel.subscription = viewModel.useCase.execute(null)
            .subscribe(viewModel::onSettingsLoaded, { error -> error.printStackTrace() })
        // The observer is bound to viewLifecycleOwner, so it is removed when this view is
        // destroyed, and a recreated view adds exactly one.
        viewModel.state.distinctUntilChanged().observe(
            viewLifecycleOwner,
            Observer { state -> render(state) },
        )
        doWhenReady {
            viewModel.onReady()
        }
    }
}
