/*
 * Fragment for choosing background audio that ties an AudioPresenter's pause, resume and release
 * to its own lifecycle. Each time its view is created it disposes the view model's previous
 * subscription, builds a new one from the settings, preferences and tracks use cases, hands its
 * results to BackgroundAudioViewModelActions, and keeps the new observer on the view model. The
 * view then observes the view model's state and the shared activity view model's events through
 * BackgroundAudioFragmentActions, and registers one more action with the base fragment.
 */
package org.quasania.android.main.elvelix.backgroundaudio

import android.os.Bundle
import android.view.View

import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.distinctUntilChanged

import audio.AudioPresenter

import audiosettings.BackgroundAudio
import audiosettings.BackgroundAudioCombiner
import audiosettings.BackgroundAudioErrorHandler
import audiosettings.BackgroundAudioFragmentActions
import audiosettings.BackgroundAudioFragmentProviders
import audiosettings.BackgroundAudioPendingState
import audiosettings.BackgroundAudioViewModel
import audiosettings.BackgroundAudioViewModelActions

import elvelix.ElveLixViewModel

import disposables.DisposeUtils

import io.reactivex.h_2

import observers.ConsumerObserver

import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.quasania.presentation.features.base.BaseFragment
import org.quasania.android.databinding.FragmentElveLixBackgroundAudioBinding

import reactive.MappedObservable

@StabilityInferred(parameters = 0)
class ElveLixBackgroundAudioFragment :
    BaseFragment<FragmentElveLixBackgroundAudioBinding>(
        FragmentElveLixBackgroundAudioBinding::inflate,
    ) {
    val viewModel: BackgroundAudioViewModel by viewModel()
    val sharedViewModel: ElveLixViewModel by activityViewModel()
    /**
     * Created lazily on first access from the provider, told apart from the player by the index
     * passed.
     */
    val presenter: AudioPresenter by lazy(BackgroundAudioFragmentProviders(this, 1))
    val player by lazy(BackgroundAudioFragmentProviders(this, 0))

    override fun onDestroy() {
        // Released with the fragment, not its view, so a view recreated from the back stack
        // resumes a live presenter.
        presenter.release()
        super.onDestroy()
    }

    override fun onPause() {
        // Paused before super.onPause and resumed after super.onResume, so the presenter is active
        // only between those two calls.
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
            // A state left from an earlier view is replaced by the pending state, while a null
            // state stays null here.
            if (state.value != null) {
                state.value = BackgroundAudioPendingState
            }
            // The view model outlives the view, so without this each recreated view would add a
            // live subscription next to the previous one.
            vm.subscription?.let { DisposeUtils.dispose(it) }
            // Combine settings, preferences and the tracks of every background audio into the state
            val settings = vm.settingsUseCase.execute(null)
            val preferences = vm.preferencesUseCase.execute(null)
            val tracks =
                vm.tracksUseCase
                    .getTracks(BackgroundAudio.values().map { it.audioName })
                    .o()
            val combined = h_2.i(settings, preferences, tracks, BackgroundAudioCombiner)
            val mapped = MappedObservable(combined, BackgroundAudioViewModelActions(vm, 0), 1).m()
            val observer = ConsumerObserver(BackgroundAudioViewModelActions(vm, 1), BackgroundAudioErrorHandler)
            mapped.C(observer)
            // Kept on the view model so the next onViewCreated can dispose it.
            vm.subscription = observer
        }
        // Observed with the view lifecycle owner so the observer is removed with the view, and
        // distinctUntilChanged skips a state equal to the previous one.
        viewModel.state
            .distinctUntilChanged()
            .observe(viewLifecycleOwner, BackgroundAudioFragmentActions(this, 1))

        sharedViewModel.events
            .distinctUntilChanged()
            .observe(viewLifecycleOwner, BackgroundAudioFragmentActions(this, 2))

        registerAction(BackgroundAudioFragmentActions(this, 3))
    }
}
