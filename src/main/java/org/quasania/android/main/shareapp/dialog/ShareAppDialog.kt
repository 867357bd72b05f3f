/*
 * Shows the share-app content in a ThemedDialog bottom sheet backed by a ShareAppViewModel. The
 * source from the navigation arguments selects which LiveData is observed. ShareAppDialogCallback
 * instances are applied to the binding once in onViewCreated and again on every onStart, which
 * runs after it.
 */
package org.quasania.android.main.shareapp.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.navArgs
import bindings.ShareAppDialogBinding
import dialogs.ThemedDialog
import livedata.ObserverWrapper
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.quasania.presentation.features.base.BaseBottomSheetDialogFragment
import sharedialog.ShareAppDialogArgs
import sharedialog.ShareAppDialogCallback
import sharing.ShareAppViewModel

class ShareAppDialog() : BaseBottomSheetDialogFragment<ShareAppDialogBinding>(ShareAppDialogBinding::inflate) {

    private val args by navArgs<ShareAppDialogArgs>()
    private val viewModel: ShareAppViewModel by viewModel()

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return ThemedDialog(requireContext(), theme, 4)
    }

    override fun onStart() {
        super.onStart()
        withBinding(ShareAppDialogCallback(this, 0))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observed with viewLifecycleOwner, so the subscription ends when the dialog's view is
        // destroyed.
        viewModel.sourceLiveData(args.source).observe(
            viewLifecycleOwner,
            ObserverWrapper(ShareAppDialogCallback(this, 1), 14)
        )
        withBinding(ShareAppDialogCallback(this, 2))
    }
}
