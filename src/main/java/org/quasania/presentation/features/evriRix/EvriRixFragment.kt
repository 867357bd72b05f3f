/*
 * Shows EvriRixContent as Compose content in a bottom sheet dialog and passes the dialog fragment
 * itself to the content.
 */
package org.quasania.presentation.features.evriRix

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import app.util3.composeViewFor
import evririx.EvriRixContent
import org.quasania.presentation.features.base.BottomSheetDialogWithTransparentStatusBar

class EvriRixFragment : BottomSheetDialogWithTransparentStatusBar() {
  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) = composeViewFor { EvriRixContent(this) }
}
