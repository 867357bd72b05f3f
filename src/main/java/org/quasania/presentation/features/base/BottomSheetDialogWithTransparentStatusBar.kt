/*
 * Base bottom-sheet dialog fragment that applies the TransparentBottomSheetDialog style in
 * onCreate, builds a BottomSheetDialog with that theme, and expands the sheet on every onStart.
 */
package org.quasania.presentation.features.base

import android.app.Dialog
import android.os.Bundle
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import org.quasania.android.R
import app.util3.expandBottomSheet
import com.google.android.material.bottomsheet.BottomSheetDialog
import org.koin.android.scope.AndroidScopeComponent
import org.koin.androidx.scope.fragmentScope
import org.koin.core.scope.Scope

abstract class BottomSheetDialogWithTransparentStatusBar : BottomSheetDialogFragment(),
    AndroidScopeComponent {

    override val scope: Scope by fragmentScope()

    final override fun onCreateDialog(savedInstanceState: Bundle?): Dialog = BottomSheetDialog(requireContext(), theme)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before onCreateDialog, which reads theme; subclasses that override onCreate
        // need to call super.
        setStyle(STYLE_NORMAL, R.style.TransparentBottomSheetDialog)
    }

    final override fun onStart() {
        super.onStart()
        dialog?.expandBottomSheet()
    }
}
