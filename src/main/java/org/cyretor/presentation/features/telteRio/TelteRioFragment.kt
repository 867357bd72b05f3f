/*
 * Shows a bottom-sheet dialog whose whole view is a Compose view rendering TelteRioContent for
 * this fragment.
 */
package org.cyretor.presentation.features.telteRio

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.NavArgsLazy
import telterio.TelteRioContent
import app.telterio.TelteRioFragmentArgs
import app.util3.composeViewFor
import org.quasania.presentation.features.base.BottomSheetDialogWithTransparentStatusBar

class TelteRioFragment : BottomSheetDialogWithTransparentStatusBar() {
    /**
     * Parses this fragment's navigation arguments on first access; requireArguments() throws if
     * the fragment was created without an arguments bundle.
     */
    val viewModel = NavArgsLazy(TelteRioFragmentArgs::class) { requireArguments() }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = composeViewFor { TelteRioContent(this) }
}
