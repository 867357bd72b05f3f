/*
 * Fragment for the daily countdown settings that ties an AudioPresenter's pause, resume and
 * release to its own lifecycle. Each time its view is created it disposes the view model's
 * previous subscription, subscribes to the settings use case through
 * CountdownSettingsViewModelActions, and stores the new observer on the view model for the next
 * round. The view then observes the view model's state and the shared activity view model's events
 * through CountdownSettingsFragmentActions, and registers one more action with the base fragment.
 */
package org.quasania.android.main.elvelix.countdownsettings

import android.os.Bundle
import android.view.View

import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.distinctUntilChanged

import audio.AudioPresenter

import countdown.CountdownInitialState
import countdown.CountdownSettingsErrorHandler
import countdown.CountdownSettingsFragmentActions
import countdown.CountdownSettingsFragmentProviders
import countdown.CountdownSettingsViewModel
import countdown.CountdownSettingsViewModelActions

import elvelix.ElveLixViewModel

import disposables.DisposeUtils

import observers.ConsumerObserver

import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.quasania.presentation.features.base.BaseFragment
import org.quasania.android.databinding.FragmentDailyCountdownSettingsBinding

import reactive.MappedObservable

@StabilityInferred(parameters = 0)
class DailyCountdownSettingsFragment :
    BaseFragment<FragmentDailyCountdownSettingsBinding>(
        FragmentDailyCountdownSettingsBinding::inflate,
    ) {
    val viewModel: CountdownSettingsViewModel by viewModel()
    val sharedViewModel: ElveLixViewModel by activityViewModel()
    /**
     * Both are created lazily from the same provider class, told apart by the index passed.
     */
    val player by lazy(CountdownSettingsFragmentProviders(this, 2))
    val presenter: AudioPresenter by lazy(CountdownSettingsFragmentProviders(this, 1))

    override fun onDestroy() {
        // Released with the fragment, not its view, so a view recreated from the back stack
        // resumes a live presenter.
        presenter.release()
        super.onDestroy()
    }

    override fun onPause() {
        // Paused before super.onPause and resumed after super.onResume, so the presenter is active
        // only between those calls.
        presenter.pause()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        presenter.resume()
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.let { vm ->
            val state = vm.state
            // Only a missing state is seeded with the initial state, so a state the view model
            // kept across view recreation is left as it is.
            if (state.value == null) {
                state.value = CountdownInitialState
            }
            // Drops the subscription made for the previous view, since the view model outlives it
            // and two subscriptions would otherwise stay live.
            vm.subscription?.let { DisposeUtils.dispose(it) }
            // Unlike the background audio screen, only the settings are subscribed to here.
            val settings = vm.settingsUseCase.execute(null)
            val source = MappedObservable(settings, CountdownSettingsViewModelActions(vm, 0), 1)
            val observer =
                ConsumerObserver(CountdownSettingsViewModelActions(vm, 1), CountdownSettingsErrorHandler)
            source.C(observer)
            // Stored so the next onViewCreated can dispose it.
            vm.subscription = observer
        }
        // Tied to the view lifecycle, so the observer goes away with the view, and a state equal
        // to the previous one is skipped.
        viewModel.state
            .distinctUntilChanged()
            .observe(viewLifecycleOwner, CountdownSettingsFragmentActions(this, 0))
        // Shared events are filtered the same way, so an event equal to the previous one is not
        // delivered again.
        sharedViewModel.events
            .distinctUntilChanged()
            .observe(viewLifecycleOwner, CountdownSettingsFragmentActions(this, 1))

        registerAction(CountdownSettingsFragmentActions(this, 2))
    }
}
