/*
 * Shows a bottom sheet dialog that initialises its view model from the source navigation argument.
 * It forwards view effects and lifecycle points to ShareAppAction objects built with this dialog
 * and distinct integers.
 */
package org.quasania.android.main.shareapp

import android.app.Dialog
import android.os.Bundle
import android.view.View

import androidx.compose.runtime.internal.StabilityInferred
import androidx.navigation.fragment.navArgs

import databinding.DialogShareAppBinding

import dialogs.AppBottomSheetDialog

import observers.CallbackObserver

import org.koin.androidx.viewmodel.ext.android.viewModel
import org.quasania.presentation.features.base.BaseBottomSheetDialogFragment

import share.ShareAppAction
import share.ShareAppDialogArgs
import share.ShareAppViewModel

@StabilityInferred(parameters = 0)
class ShareAppDialog : BaseBottomSheetDialogFragment<DialogShareAppBinding>(DialogShareAppBinding::inflate) {
    private val navArgs by navArgs<ShareAppDialogArgs>()
    private val viewModel by viewModel<ShareAppViewModel>()

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Replaces the default dialog with an AppBottomSheetDialog that uses this fragment's
        // theme.
        return AppBottomSheetDialog(requireContext(), theme, 2)
    }

    override fun onStart() {
        super.onStart()
        // This runs each time the dialog starts, separately from view creation.
        invoke(ShareAppAction(this, 0))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // init
        viewModel.init(navArgs.source)

        // observe
        viewModel.viewEffect.observe(viewLifecycleOwner, CallbackObserver(ShareAppAction(this, 1)))

        // This runs after init and after the viewEffect observer is attached.
        invoke(ShareAppAction(this, 2))
    }
}
