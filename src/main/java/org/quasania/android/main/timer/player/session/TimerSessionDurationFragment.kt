/*
 * Shows the selectable timer session durations and connects them to a view model shared with the
 * parent fragment. Each time the view is created, it reads the saved duration once and reports it
 * to the view model. It starts the sound download only if none has been started yet, feeds the
 * duration list into the controller, and sends item clicks back to the view model.
 */
package org.quasania.android.main.timer.player.session

import android.os.Bundle
import android.view.View

import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.distinctUntilChanged

import databinding.FragmentTimerSessionDurationBinding

import download.DownloadRequest

import observer.CallbackObserver

import org.koin.androidx.viewmodel.ext.android.viewModel
import org.quasania.presentation.features.base.BaseFragment

import timersession.TimerSessionDurationViewModel

@StabilityInferred(parameters = 0)
class TimerSessionDurationFragment :
    BaseFragment<FragmentTimerSessionDurationBinding>(
        { inflater, parent, attachToParent ->
            FragmentTimerSessionDurationBinding.inflate(inflater, parent, attachToParent)
        },
    ) {
    // Scoped to the parent fragment, so both share one view model and its disposables.
    private val viewModel: TimerSessionDurationViewModel by viewModel(ownerProducer = { requireParentFragment() })
    private val listController by lazy { TimerSessionDurationListController() }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        // firstOrError takes only the first settings emission and fails if the stream completes
        // without one.
        viewModel.durationDisposable = viewModel.timerRepository.getTimerSettings()
            .map { settings -> settings.duration }
            .firstOrError()
            .map { duration -> duration.toString() }
            .subscribe(
                { duration -> viewModel.onDurationLoaded(duration) },
                { error -> viewModel.onDurationFailed(error) },
            )
        // The chime and room tone sounds are fetched only once per view model
        if (viewModel.soundsDisposable == null) {
            val soundFiles = viewModel.soundFiles
            val request = DownloadRequest(
                listOf(
                    soundFiles.downloadEntry("begin_chime.mp4"),
                    soundFiles.downloadEntry("end_chime.mp4"),
                    soundFiles.downloadEntry("interval_chime.mp4"),
                    soundFiles.downloadEntry("interval_chime_end.mp4"),
                    soundFiles.downloadEntry("room_tone_30s.m4a"),
                ),
            )
            viewModel.soundsDisposable?.dispose()
            // retry(2) resubscribes at most twice after a failure, so there are up to three
            // attempts.
            viewModel.soundsDisposable = viewModel.fileDownloader.download(request)
                .retry(2)
                .subscribe({ }, { })
        }
        // distinctUntilChanged skips a list equal to the last one, so the controller is not
        // rebuilt for the same data.
        viewModel.timerSessionDurations.distinctUntilChanged().observe(viewLifecycleOwner, CallbackObserver { list ->
            listController.setData(list)
        })
        binding {
            recyclerViewTimerSession.itemAnimator = null
        }
        listController.onTimerSessionClicked = {
            viewModel.onTimerSessionChanged(it)
        }
    }
}
