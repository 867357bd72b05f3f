/*
 * Shows PlayerContext as Compose content in a bottom sheet dialog with the player dialog theme,
 * and reads CacheOwner navigation arguments lazily.
 */
package org.quasania.presentation.features.icdaypostplay

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.util3.composeViewFor
import androidx.navigation.NavArgsLazy
import org.quasania.android.R
import org.quasania.presentation.features.base.BottomSheetDialogWithTransparentStatusBar
import postplay.CacheOwner
import postplay.PlayerContext

class CaldeLixDayPostPlayFragment : BottomSheetDialogWithTransparentStatusBar() {
  /**
   * Built from requireArguments() on first read, which throws if the dialog was opened without
   * arguments.
   */
  val viewModel = NavArgsLazy(CacheOwner::class) { requireArguments() }

  /**
   * DialogFragment uses this style id when it creates its dialog, so the sheet is styled with
   * PlayerBottomSheetDialogTheme.
   */
  override fun getTheme(): Int {
    return R.style.PlayerBottomSheetDialogTheme
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    return composeViewFor { PlayerContext(this) }
  }
}
