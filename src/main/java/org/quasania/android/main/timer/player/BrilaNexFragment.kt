/*
 * Shows a full-screen bottom sheet dialog that hosts a session-duration picker and a
 * background-audio panel, with a start button that hands the picked duration to the view model.
 * onCreate sets the style that onCreateDialog's dialog uses. onStart locks the sheet open once,
 * guarded by a flag, and on later starts only swaps the window animation. onViewCreated attaches
 * the children, seeds a time-of-day icon, loads the stored duration and observes the icon. A
 * global layout listener keeps the content at screen height and is removed in onDestroyView.
 */
package org.quasania.android.main.timer.player

import android.app.Dialog
import android.graphics.Color
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import android.widget.LinearLayout

import androidx.lifecycle.distinctUntilChanged

import com.google.android.material.bottomsheet.BottomSheetBehavior

import databinding.FragmentTimerPlayerBinding

import dialog.FullScreenBottomSheetDialog

import java.util.Calendar

import org.koin.androidx.viewmodel.ext.android.viewModel

import org.quasania.android.R
import org.quasania.android.main.player.backgroundaudio.container.BackgroundAudioContainerFragment
import org.quasania.android.main.timer.player.session.TimerSessionDurationFragment
import org.quasania.presentation.features.base.BaseBottomSheetDialogFragment

import timer.TimerIcon
import timer.BrilaNexViewModel

import ui.screenHeight

class BrilaNexFragment :
    BaseBottomSheetDialogFragment<FragmentTimerPlayerBinding>(
        FragmentTimerPlayerBinding::inflate
    ) {
    private val viewModel: BrilaNexViewModel by viewModel()

    /**
     * This lives on the fragment instance, so it survives view recreation; after the first setup,
     * later onStart calls only change the window animation.
     */
    private var sheetConfigured = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This must run before onCreateDialog, because `theme` passed there reads the style set
        // here.
        setStyle(
            STYLE_NORMAL,
            R.style.WakeUpDialogStyle_BrilaNex
        )
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return FullScreenBottomSheetDialog(requireContext(), theme, 4)
    }

    override fun onDestroyView() {
        // Tells the view model the player is no longer shown before the view is torn down.
        viewModel.setVisible(false)

        binding?.contentLayout?.run {
            // Each onViewCreated adds the listener, so removing it here keeps registrations from
            // piling up.
            viewTreeObserver?.removeOnGlobalLayoutListener(layoutListener)
        }

        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()

        when {
            sheetConfigured -> {
                dialog
                    ?.window
                    ?.setWindowAnimations(R.style.WakeUpDialogStyle_BrilaNex_BottomSheetOverlay)
            }

            else -> {
                dialog?.let {
                    // The flag is set only when a dialog exists, so a null dialog leaves setup to
                    // be retried on the next onStart.
                    sheetConfigured = true

                    it.setCanceledOnTouchOutside(false)

                    val behavior: BottomSheetBehavior<FrameLayout> =
                        it
                            .findViewById<FrameLayout>(com.google.android.material.R.id.design_bottom_sheet)
                            .apply {
                                clipChildren = true
                                clipToPadding = true
                                setBackgroundColor(Color.TRANSPARENT)
                            }
                            .let { container ->
                                val b =
                                    BottomSheetBehavior.from(container)
                                        .apply {
                                            // Keeps the sheet expanded and not draggable or
                                            // hideable; peekHeight is full screen, so even a
                                            // collapsed state would cover the display.
                                            state = BottomSheetBehavior.STATE_EXPANDED
                                            isFitToContents = true
                                            skipCollapsed = true
                                            isHideable = false
                                            isDraggable = false
                                            peekHeight = screenHeight()
                                        }

                                // Stretch the sheet content to the full screen height
                                val content =
                                    container.findViewById<LinearLayout>(R.id.brilaNexContentLinearLayout)
                                // This cast assumes the content's parent is a FrameLayout; any
                                // other parent throws ClassCastException.
                                val params = content.layoutParams as FrameLayout.LayoutParams
                                params.height = screenHeight()
                                content.layoutParams = params

                                b
                            }

                    // Hidden dismisses the dialog and collapsed is pushed back to expanded, so the
                    // sheet stays fully open even if its state changes in code.
                    behavior.setBottomSheetCallback(
                        object : BottomSheetBehavior.BottomSheetCallback() {
                            override fun onStateChanged(bottomSheet: View, newState: Int) {
                                if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                                    it.dismiss()
                                } else if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
                                    behavior.state = BottomSheetBehavior.STATE_EXPANDED
                                }
                            }

                            override fun onSlide(bottomSheet: View, slideOffset: Float) = Unit
                        }
                    )

                    // Only ACTION_UP of Back is consumed; the fragment's dismiss() is called so
                    // the fragment is removed along with its dialog.
                    it.setOnKeyListener { dialog, keyCode, event ->
                        if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP) {
                            dismiss()
                            true
                        } else {
                            false
                        }
                    }
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val backgroundAudioContainerFragment =
            BackgroundAudioContainerFragment()
        val timerSessionDurationFragment =
            TimerSessionDurationFragment()

        // Both children go in one transaction; commitAllowingStateLoss avoids an exception if
        // state was already saved, at the risk of losing the commit.
        childFragmentManager
            .beginTransaction()
            .apply {
                replace(
                    R.id.brilaNexDetailsFragmentContainerView,
                    timerSessionDurationFragment
                )
                replace(
                    R.id.brilaNexSoundsFragmentContainerView,
                    backgroundAudioContainerFragment
                )
            }
            .commitAllowingStateLoss()

        withBinding {
            it.startButton.setOnClickListener {
                // The selection is read at click time, so the picker's current value is used.
                viewModel.startTimer(timerSessionDurationFragment.selectedDuration)
            }
        }

        viewModel.apply {
            val iconLiveData = icon
            // The icon is only seeded when the view model has none, keeping a value it already
            // holds. For example, hour 17 falls in 15..20 and gives the afternoon icon; hours 21
            // or 3 give night.
            if (iconLiveData.value == null) {
                val h = Calendar.getInstance().get(Calendar.HOUR_OF_DAY)

                // Hours between 6 and 14
                val iconRes = when (h) {
                    in 6..14 -> R.drawable.outline_morning_28
                    in 15..20 -> R.drawable.outline_afternoon_28
                    else -> R.drawable.outline_night_28
                }

                iconLiveData.value = TimerIcon(icon = iconRes)
            }

            prepare()

            // The old subscription is disposed before replacing it, so recreating the view leaves
            // one duration subscription; load errors are swallowed by the empty handler.
            durationDisposable?.dispose()

            durationDisposable =
                timerRepository
                    .loadDuration()
                    .subscribe(
                        { onDurationLoaded(it) },
                        { }
                    )

            start()
        }

        val iconLiveData = viewModel.icon
        iconLiveData
            .distinctUntilChanged()
            .observe(viewLifecycleOwner, {
                binding?.timerIconImageView?.apply {
                    if (it != null) {
                        setImageResource(it.icon)
                    } else {
                        // A null icon clears the image.
                        setImageDrawable(null)
                    }
                }
            })

        withBinding {
            it.contentLayout.viewTreeObserver.addOnGlobalLayoutListener(layoutListener)
        }
    }

    /**
     * Created once per fragment, so the same instance is added and removed; it re-applies screen
     * height as the minimum on every layout pass.
     */
    private val layoutListener =
        ViewTreeObserver.OnGlobalLayoutListener {
            binding?.contentLayout?.minimumHeight = screenHeight()
        }
}
