/*
 * Shows a quote in a bottom sheet with a transparent status bar, styled with the player bottom
 * sheet theme and built from the navigation arguments it receives.
 */
package org.quasania.presentation.features.quoteDialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.navArgs
import app.util3.composeViewFor
import app.quote.dialog.QuoteDialogArgs
import app.quote.dialog.QuoteDialogScreen
import org.quasania.android.R
import org.quasania.presentation.features.base.BottomSheetDialogWithTransparentStatusBar

class QuoteDialog : BottomSheetDialogWithTransparentStatusBar() {
    private val args: QuoteDialogArgs by navArgs()

    /**
     * Overriding getTheme applies the player bottom sheet style in place of the default dialog
     * theme.
     */
    override fun getTheme() = R.style.PlayerBottomSheetDialogTheme
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return composeViewFor {
            QuoteDialogScreen(args)
        }
    }
}
