/*
 * Shows practice settings as a bottom-sheet dialog whose content is a Compose screen, and drives a
 * playback controller from the dialog's lifecycle. The presenter, playback controller and session
 * tracker are fetched from the screen view model. Playback stops on pause and restarts on resume,
 * and the player is released with the view. On dismiss, the presenter's subscriptions are cleared,
 * the controller is disposed and the tracker is notified.
 */
package org.quasania.android.main.practicesettings.root

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.navigation.fragment.navArgs
import org.quasania.presentationFeatures.base.BlurBaseBottomSheetDialogFragment
import playback.PlaybackController
import playback.PlaybackControllerImpl
import practicesettingsroot.OwnerProducer
import practicesettingsroot.PracticeSettingsRootDialogArgs
import presenter.PracticeSettingsRootPresenter
import presenterimpl.PracticeSettingsRootPresenterImpl
import tracking.SessionTracker
import viewmodel.ScreenViewModel
import viewmodelfactory.ViewModelLazyFactory
import viewmodelinit.ScreenViewModelInitializer

class PracticeSettingsRootDialog : BlurBaseBottomSheetDialogFragment() {
    private val scopeLazy = lazy(ScreenViewModelInitializer(this, false, 0))
    /**
     * Property initializers below call viewModel.get, so this lazy value is forced while the
     * dialog is being constructed, not on first use.
     */
    override val viewModel: ScreenViewModel by scopeLazy

    private val firstViewModel by lazy(
        LazyThreadSafetyMode.NONE,
        ViewModelLazyFactory(this, OwnerProducer(this, 0), 16),
    )

    private val secondViewModel by lazy(
        LazyThreadSafetyMode.NONE,
        ViewModelLazyFactory(this, OwnerProducer(this, 1), 17),
    )

    private val thirdViewModel by lazy(
        LazyThreadSafetyMode.NONE,
        ViewModelLazyFactory(this, OwnerProducer(this, 2), 18),
    )

    private val fourthViewModel by lazy(
        LazyThreadSafetyMode.NONE,
        ViewModelLazyFactory(this, OwnerProducer(this, 3), 19),
    )

    private val fifthViewModel by lazy(
        LazyThreadSafetyMode.NONE,
        ViewModelLazyFactory(this, OwnerProducer(this, 4), 15),
    )

    /**
     * Looked up by class from the screen view model; later code casts these instances to their
     * Impl types, so any other binding would fail with ClassCastException.
     */
    private val presenter: PracticeSettingsRootPresenter =
        viewModel.get(PracticeSettingsRootPresenter::class, null, null)
    private val navArgs: PracticeSettingsRootDialogArgs by navArgs()
    private val playbackController: PlaybackController =
        viewModel.get(PlaybackController::class, null, null)
    private val sessionTracker: SessionTracker = viewModel.get(SessionTracker::class, null, null)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return ComposeView(requireContext()).apply {
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnLifecycleDestroyed(
                    viewLifecycleOwner,
                ),
            )
            setContent {
                PracticeSettingsRootScreen(this@PracticeSettingsRootDialog)
            }
        }
    }

    override fun onDestroyView() {
        // The player lives only as long as the dialog's view.
        val controller = playbackController as PlaybackControllerImpl
        // Clears and stops the player, then removes the listener before releasing it, so the
        // controller gets no callbacks from a released player.
        controller.player.clearMediaItems()
        controller.player.stop()
        controller.currentItem = null
        controller.player.removeListener(controller.playerListener)
        controller.player.release()
        super.onDestroyView()
    }

    override fun onDismiss(dialog: DialogInterface) {
        (presenter as PracticeSettingsRootPresenterImpl).clearDisposables()
        (playbackController as PlaybackControllerImpl).dispose()
        // Runs after the presenter's and controller's cleanup, so the tracker is told of the
        // dismissal once everything has been disposed.
        sessionTracker.onPracticeSettingsDismiss()
        super.onDismiss(dialog)
    }

    override fun onPause() {
        val controller = playbackController as PlaybackControllerImpl
        // stop() keeps the playlist but drops the player's resources; guarded so a player with
        // nothing loaded is left alone.
        if (controller.player.currentMediaItem != null) {
            controller.player.stop()
        }
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        val controller = playbackController as PlaybackControllerImpl
        // After stop(), the player needs prepare() before play(); if no item is loaded, nothing is
        // restarted.
        if (controller.player.currentMediaItem != null) {
            controller.player.prepare()
            controller.player.play()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (presenter as PracticeSettingsRootPresenterImpl).start(view as ViewGroup)
        (presenter as PracticeSettingsRootPresenterImpl).registrar.registerOnFragmentCreated()
    }
}
