/*
 * Shows the player as a bottom-sheet dialog with its own style. While it is open, the dialog's
 * content is forced to dark theming. onViewCreated hands the dialog window's content view to the
 * shared ComposeThemeHost in ForcedDark mode, and onDismiss asks that host to restore its previous
 * host.
 */
package org.quasania.presentation.features.player.core

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import org.koin.android.ext.android.inject
import org.quasania.android.R
import org.quasania.presentation.features.base.BottomSheetDialogWithTransparentStatusBar
import player.state2.PlayerScreenContent
import theme.ThemeMode
import app.compose.host.ComposeThemeHost
import app.util3.composeViewFor

class PlayerFragment : BottomSheetDialogWithTransparentStatusBar() {

    private val themeManager: ComposeThemeHost by inject<ComposeThemeHost>()

    override fun getTheme(): Int = R.style.PlayerBottomSheetDialogTheme

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = composeViewFor {
        PlayerScreenContent()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // This runs on every dismissal, including one where onViewCreated found no content view
        // and showed nothing.
        themeManager.restoreLastHost()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The ?. chain and the as? cast turn a missing dialog, a missing window or non-ViewGroup
        // content into null, so theming is skipped instead of throwing.
        val group = dialog?.window?.decorView?.findViewById<View>(android.R.id.content) as? ViewGroup
        if (group != null) {
            themeManager.showInHost(group, ThemeMode.ForcedDark)
        }
    }
}
