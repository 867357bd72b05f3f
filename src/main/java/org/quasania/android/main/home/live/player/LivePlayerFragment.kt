/*
 * Hosts the live player in a custom bottom sheet dialog and turns the view model's player commands
 * into UI actions. Each onResume subscribes one fixed observer to playerObserverState, scoped to
 * the livePlayerFragment back-stack entry. onChanged then dismisses, switches track mode or opens
 * the options sheet. The Compose screen sends favourite, chevron, options and close taps to the
 * view model. onStart sets up the locked, expanded sheet once; later starts only turn off window
 * animations.
 */
package org.quasania.android.main.home.live.player

import android.app.Dialog
import android.graphics.Color
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.distinctUntilChanged
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.bumptech.glide.e
import com.google.android.material.bottomsheet.BottomSheetBehavior
import databinding.LivePlayerBinding
import liveplayer.LivePlayerArgs
import liveplayer.LivePlayerDialog
import liveplayer.LivePlayerViewModel
import liveplayer.PlayerObserverState
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.quasania.android.R
import org.quasania.presentation.features.base.BaseBottomSheetDialogFragment
import org.quasania.android.main.player.options.PlayerOptionsContainerFragment
import playback.PlaybackPosition

class LivePlayerFragment : BaseBottomSheetDialogFragment<LivePlayerBinding>(LivePlayerBinding::inflate) {

    private val viewModel: LivePlayerViewModel by viewModel()

    /**
     * Holds the wrapper currently observed, so onResume can detach the same observer from it
     * before attaching again.
     */
    private var observedData: LiveData<PlayerObserverState>? = null
    private val observer = Observer<PlayerObserverState> { viewState -> onChanged(viewState) }

    private val args by navArgs<LivePlayerArgs>()

    /**
     * Set on the first onStart, so the sheet setup below never runs twice for the same fragment.
     */
    private var isDialogShown = false

    /**
     * requireContext throws if the fragment is not attached, and withBinding makes the call act on
     * the current binding.
     */
    fun startPlayback(positionMs: Long, playWhenReady: Boolean) {
        val position = PlaybackPosition.create(requireContext())
        withBinding { binding ->
            binding.playerView.start(position, positionMs, playWhenReady)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style has to be set here, before onCreateDialog runs, so that theme there carries
        // this style.
        setStyle(STYLE_NORMAL, R.style.BaseBottomSheetDialogTheme)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Replaces the default bottom sheet dialog with LivePlayerDialog, built with the theme set
        // in onCreate.
        return LivePlayerDialog(requireContext(), theme, 0)
    }

    override fun onDestroy() {
        dismissAllowingStateLoss()
        super.onDestroy()
    }

    /**
     * ChangeMode passes its mode to startNextTrackPlay, and OpenOptions shows the options through
     * childFragmentManager so they belong to this fragment.
     */
    private fun onChanged(viewState: PlayerObserverState) {
        when (viewState) {
            PlayerObserverState.RequestMinimize -> {
                dismissAllowingStateLoss()
            }
            is PlayerObserverState.ChangeMode -> {
                viewModel.startNextTrackPlay(viewState.mode)
            }
            PlayerObserverState.OpenOptions -> {
                PlayerOptionsContainerFragment.showPlayerOptions(childFragmentManager)
            }
            PlayerObserverState.RequestClose -> {
            }
        }
    }

    override fun onResume() {
        super.onResume()

        // A NavBackStackEntry is a LifecycleOwner, so the subscription lasts as long as this
        // destination is on the back stack, not just this view; getBackStackEntry throws if the
        // destination is absent.
        val navBackStackEntry = findNavController().getBackStackEntry(R.id.livePlayerFragment)

        // onResume can run many times, and each run builds a new wrapper, so without this removal
        // every resume would add one more subscription and onChanged would fire once per
        // subscription.
        observedData?.removeObserver(observer)

        val eventId = args.eventId
        val liveData = viewModel.playerObserverState
        // The player commands are set up only while no state has been emitted yet
        if (liveData.value == null) {
            viewModel.observePlayerCommand(eventId)
        }
        // The new wrapper receives the source's current value, if one is set, as soon as it is
        // observed.
        observedData = liveData.distinctUntilChanged()
        observedData?.observe(navBackStackEntry, observer)
    }

    override fun onStart() {
        super.onStart()
        dialog?.let {
            if (isDialogShown) {
                // Later starts keep the existing sheet setup and only stop the window from
                // animating in again.
                it.window?.setWindowAnimations(R.style.DialogNoAnimation)
            } else {
                // The bottom sheet is configured only on the first start
                isDialogShown = true

                it.setCanceledOnTouchOutside(false)

                val bottomSheet = it.findViewById<FrameLayout>(R.id.design_bottom_sheet)
                bottomSheet.clipChildren = true
                bottomSheet.clipToPadding = true
                bottomSheet.setBackgroundColor(Color.TRANSPARENT)

                val behavior = BottomSheetBehavior.from(bottomSheet)
                behavior.state = BottomSheetBehavior.STATE_EXPANDED
                behavior.isFitToContents = true
                behavior.skipCollapsed = true
                behavior.isHideable = false
                behavior.isDraggable = false

                // peekHeight and the rootDialog height both take the result of e.n(this), so the
                // peek and full heights match.
                val peekHeightDimen = e.n(this)
                behavior.peekHeight = peekHeightDimen

                val dialogView = bottomSheet.findViewById<LinearLayout>(R.id.rootDialog)
                val layoutParams = dialogView.layoutParams as FrameLayout.LayoutParams
                val height = e.n(this)
                layoutParams.height = height
                dialogView.layoutParams = layoutParams

                // If the state slips to half-expanded or collapsed, it is forced back to expanded,
                // and hidden dismisses the dialog.
                behavior.setBottomSheetCallback(
                    object : BottomSheetBehavior.BottomSheetCallback() {
                        override fun onStateChanged(bottomSheet: View, newState: Int) {
                            when (newState) {
                                BottomSheetBehavior.STATE_HIDDEN -> it.dismiss()
                                BottomSheetBehavior.STATE_HALF_EXPANDED,
                                BottomSheetBehavior.STATE_COLLAPSED -> behavior.state = BottomSheetBehavior.STATE_EXPANDED
                            }
                        }

                        override fun onSlide(bottomSheet: View, slideOffset: Float) {
                            // do nothing
                        }
                    }
                )

                // Any back key event is consumed and asks the view model to minimize the player
                // instead of closing the dialog; other keys return false and pass through.
                it.setOnKeyListener { _, keyCode, _ ->
                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                        viewModel.changePlayerMode(PlayerMode.MINIMIZED)
                    }
                    keyCode == KeyEvent.KEYCODE_BACK
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // replace leaves only one options container in fragmentPlayerOptions, and
        // commitAllowingStateLoss avoids an exception if state was already saved.
        childFragmentManager.beginTransaction()
            .replace(
                R.id.fragmentPlayerOptions,
                PlayerOptionsContainerFragment()
            )
            .commitAllowingStateLoss()

        withBinding { binding ->
            binding.composePlayer.setContent {
                // Favourite toggling uses the eventId navigation argument, and the chevron
                // minimizes in the same way as the back key.
                HomeLivePlayerScreen(
                    event = viewModel.model,
                    isFavourite = viewModel.isFavourite,
                    nextEvent = viewModel.nextEvent,
                    onFavouriteClicked = { viewModel.toggleFavourite(args.eventId) },
                    onChevronClicked = { viewModel.changePlayerMode(PlayerMode.MINIMIZED) },
                    onOptionsClicked = { viewModel.showPlayerOptions() },
                    onCloseClicked = { viewModel.close() }
                )
            }
        }
    }
}
