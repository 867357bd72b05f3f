/*
 * Shows moments settings as a bottom sheet dialog. It uses the same view model and the same
 * argument-driven loadSettings flow as the full-screen settings. When the mandatory argument is
 * set, the dialog cannot be cancelled. In onStart the Material sheet container is made transparent
 * and locked open, and its root layout is stretched to the screen height. Any open time picker is
 * dismissed on pause.
 */
package org.quasania.android.main.menu.momentsettings

import android.app.TimePickerDialog
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.navigation.fragment.navArgs
import com.google.android.material.bottomsheet.BottomSheetBehavior
import databinding.MomentsSettingsOnboardingBinding
import display.DisplayUtils
import moments.MomentsOnboardingCallback
import moments.MomentsSettingsViewModel
import moments.OnboardingSheetCallback
import moments.RemindersViewModelAlias
import observers.ObserverAdapter
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.quasania.android.R
import org.quasania.presentation.features.base.BaseBottomSheetDialogFragment

public class MomentsSettingsOnboardingFragment :
    BaseBottomSheetDialogFragment<MomentsSettingsOnboardingBinding>(MomentsSettingsOnboardingBinding::inflate) {
    public var timePicker: TimePickerDialog? = null

    private val args by navArgs<RemindersViewModelAlias>()
    private val viewModel: MomentsSettingsViewModel by viewModel()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // isCancelable is set before the view is created, so a mandatory sheet can't be cancelled
        // from the moment it shows.
        if (args.mandatory) isCancelable = false
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onPause() {
        timePicker?.dismiss()
        super.onPause()
    }

    override fun onStart() {
        super.onStart()

        // If there is no dialog, the sheet setup is skipped.
        val dialog = dialog ?: return
        // Touches outside the sheet never dismiss it, even when it is not mandatory.
        dialog.setCanceledOnTouchOutside(false)

        // design_bottom_sheet is the Material container that holds the content, and the non-null
        // assertion throws if that container is missing.
        val bottomSheet = dialog.findViewById<FrameLayout>(R.id.design_bottom_sheet)!!.apply {
            clipChildren = true
            clipToPadding = true
            // The container is made transparent so that only the content layout's own background
            // is drawn.
            setBackgroundColor(Color.TRANSPARENT)
        }

        // Keep the sheet fully expanded and fixed in place
        BottomSheetBehavior.from(bottomSheet).apply {
            state = BottomSheetBehavior.STATE_EXPANDED
            isFitToContents = true
            // With skipCollapsed set, the sheet never stops at a collapsed peek height between
            // expanded and hidden.
            skipCollapsed = true
            isHideable = false
            isDraggable = false

            bottomSheet.findViewById<LinearLayout>(R.id.rootDialog)!!.apply {
                layoutParams = (layoutParams as FrameLayout.LayoutParams).apply {
                    // The root layout's height is set to the screen height that DisplayUtils
                    // reports, so the expanded sheet fills that height.
                    height = DisplayUtils.getScreenHeight(this@MomentsSettingsOnboardingFragment, true)
                }
            }

            // The callback gets both the behavior and the dialog, so it can react to sheet state
            // changes on this dialog.
            setBottomSheetCallback(OnboardingSheetCallback(this, dialog))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // As on the full-screen settings, the mandatory and source arguments choose what
        // loadSettings returns.
        viewModel.loadSettings(
            args.mandatory,
            args.source
        ).observe(viewLifecycleOwner, ObserverAdapter(MomentsOnboardingCallback(this, 0), 20))

        withBinding(MomentsOnboardingCallback(this, 1))
    }
}
