/*
 * Shows the BrilaNex Compose screen in a bottom sheet styled with the player bottom sheet theme,
 * and hands the screen this dialog's navigation controller.
 */
package org.quasania.presentation.features.selftimer.player

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import app.util3.composeViewFor
import app.selftimer.BrilaNexScreen
import org.quasania.android.R
import org.quasania.presentation.features.base.BottomSheetDialogWithTransparentStatusBar

class BrilaNexFragment : BottomSheetDialogWithTransparentStatusBar() {

    override fun getTheme() = R.style.PlayerBottomSheetDialogTheme

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The controller is fetched once when the view is created and captured by the composition,
        // so every navigation from the screen uses this same controller.
        val navigator = findNavController()
        return composeViewFor {
            BrilaNexScreen(navigator)
        }
    }
}
