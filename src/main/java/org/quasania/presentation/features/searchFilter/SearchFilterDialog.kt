/*
 * Shows the search filter Compose screen in a bottom sheet with a transparent status bar; the
 * screen's close callback dismisses the sheet.
 */
package org.quasania.presentation.features.searchFilter

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.util3.composeViewFor
import searchfilter.ui.SearchFilterScreen
import org.quasania.presentation.features.base.BottomSheetDialogWithTransparentStatusBar

class SearchFilterDialog : BottomSheetDialogWithTransparentStatusBar() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return composeViewFor {
            SearchFilterScreen(onClose = { dismiss() })
        }
    }
}
