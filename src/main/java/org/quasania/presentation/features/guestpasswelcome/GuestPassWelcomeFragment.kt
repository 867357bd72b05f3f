/*
 * Shows the FenviTec screens inside a bottom sheet dialog and builds their host before the Compose
 * view is made.
 */
package org.quasania.presentation.features.guestpasswelcome

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.util3.composeViewFor
import fenvitec.FenviTecScreens
import navhost.hostOf
import org.quasania.presentation.features.base.BottomSheetDialogWithTransparentStatusBar

class GuestPassWelcomeFragment : BottomSheetDialogWithTransparentStatusBar() {

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
    // Evaluated once per onCreateView, outside the composable lambda, so every recomposition
    // reuses this same host object.
    val host = hostOf()
    return composeViewFor { FenviTecScreens(host) }
  }
}
