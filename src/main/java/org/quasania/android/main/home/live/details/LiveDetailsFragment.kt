/*
 * Shows live event details in a bottom sheet dialog that stays expanded, and leads on to the
 * player. onViewCreated starts loading, observes the view model's state and gives its model to a
 * Compose screen. onStart then locks the sheet in place and sends back presses to the navigation
 * controller.
 */
package org.quasania.android.main.home.live.details

import analytics.Analytics
import android.graphics.Color
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.lifecycle.Observer
import androidx.lifecycle.distinctUntilChanged
import androidx.navigation.fragment.findNavController
import com.bumptech.glide.e
import com.google.android.material.bottomsheet.BottomSheetBehavior
import databinding.LiveDetailsBinding
import livedetails.LiveDetailsState
import livedetails.LiveDetailsViewModel
import navigation.navigateTo
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.quasania.android.R
import org.quasania.presentation.features.base.BaseBottomSheetDialogFragment

class LiveDetailsFragment : BaseBottomSheetDialogFragment<LiveDetailsBinding>(LiveDetailsBinding::inflate) {

    private val analytics: Analytics by inject()

    private val viewModel: LiveDetailsViewModel by viewModel()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Loading starts before the observer is attached, but a LiveData observer still gets the
        // latest value once the view is started, so no state is missed.
        viewModel.loadData()
        // distinctUntilChanged drops states equal to the previous one, and the view lifecycle
        // owner detaches the observer when the view is destroyed.
        viewModel.viewState.distinctUntilChanged().observe(
            viewLifecycleOwner,
            Observer { viewState ->
                renderState(viewState)
            }
        )

        withBinding { binding ->
            binding.composeLiveDetailsContainer.setContent {
                // Close uses dismissAllowingStateLoss, so it does not throw if the fragment's
                // state was already saved.
                LiveDetailsContent(
                    event = viewModel.model,
                    onPlayClick = ::navigateToPlayer,
                    onCloseClick = ::dismissAllowingStateLoss
                )
            }
        }
    }

    override fun onStart() {
        super.onStart()
        dialog?.let {
            it.setCanceledOnTouchOutside(false)

            val bottomSheet = it.findViewById<FrameLayout>(R.id.design_bottom_sheet)
            bottomSheet.clipChildren = true
            bottomSheet.clipToPadding = true
            bottomSheet.setBackgroundColor(Color.TRANSPARENT)

            // Expanded, skipCollapsed, not hideable and not draggable together keep the sheet
            // fully open, so the user cannot swipe it away.
            val behavior = BottomSheetBehavior.from(bottomSheet)
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
            behavior.isFitToContents = true
            behavior.skipCollapsed = true
            behavior.isHideable = false
            behavior.isDraggable = false

            val dialogView = bottomSheet.findViewById<LinearLayout>(R.id.rootDialog)
            val layoutParams = dialogView.layoutParams as FrameLayout.LayoutParams
            // The layout params must be set again for the new height to be laid out.
            layoutParams.height = e.r(this, true)
            dialogView.layoutParams = layoutParams

            // If the sheet still reaches half-expanded or collapsed, it is pushed back to
            // expanded, and a hidden state dismisses the dialog.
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

            // Back key down and up events are both consumed, but the pop runs only on ACTION_UP,
            // so one press pops one entry; other keys pass through.
            it.setOnKeyListener { _, keyCode, event ->
                if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP) {
                    findNavController().popBackStack()
                }
                keyCode == KeyEvent.KEYCODE_BACK
            }
        }
    }

    private fun renderState(state: LiveDetailsState) {
        when (state) {
            LiveDetailsState.Loading -> {}
            else -> {}
        }
    }

    /**
     * The flag is stored on the previous back-stack entry so that screen can read it from its
     * savedStateHandle; with no previous entry the flag is skipped but navigation still happens.
     */
    fun navigateToPlayer() {
        val previousScreen = findNavController().previousBackStackEntry
        previousScreen?.savedStateHandle?.set("NAVIGATION_FROM_LIVE_DETAILS", true)
        findNavController().navigateTo(R.id.playerLiveDetailsFragment)
    }
}
