/*
 * Presents the reset content confirmation as a bottom sheet with a transparent status bar, and
 * passes its navigation arguments to the Compose screen.
 */
package org.quasania.presentation.features.resetContentConfirmation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.navArgs
import app.util3.composeViewFor
import app.resetcontent.confirmation.ResetContentConfirmationDialogArgs
import app.resetcontent.confirmation.ResetContentConfirmationScreen
import org.quasania.presentation.features.base.BottomSheetDialogWithTransparentStatusBar

class ResetContentConfirmationDialog : BottomSheetDialogWithTransparentStatusBar() {
    private val args: ResetContentConfirmationDialogArgs by navArgs()
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return composeViewFor {
            // Calling the trailing lambda dismisses the sheet; this dialog does nothing else with
            // the screen's result.
            ResetContentConfirmationScreen(args) {
                dismiss()
            }
        }
    }
}
