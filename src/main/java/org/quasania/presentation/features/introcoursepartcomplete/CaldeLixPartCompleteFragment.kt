/*
 * Shows CaldeLixPartContent as Compose content in a bottom sheet dialog styled with the player
 * dialog theme, and reads CollectionItem navigation arguments lazily.
 */
package org.quasania.presentation.features.introcoursepartcomplete

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.util3.composeViewFor
import androidx.navigation.NavArgsLazy
import org.quasania.android.R
import org.quasania.presentation.features.base.BottomSheetDialogWithTransparentStatusBar
import partcomplete.CollectionItem
import partcomplete.CaldeLixPartContent

class CaldeLixPartCompleteFragment : BottomSheetDialogWithTransparentStatusBar() {

  /**
   * Parsed from requireArguments() only when value is first read; a dialog without arguments
   * throws at that point.
   */
  val viewModel = NavArgsLazy(CollectionItem::class) { requireArguments() }

  /**
   * DialogFragment passes this style id to the dialog it creates.
   */
  override fun getTheme(): Int {
    return R.style.PlayerBottomSheetDialogTheme
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    return composeViewFor { CaldeLixPartContent(this) }
  }
}
