package org.quasania.presentation.features.player.playersettings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.composeview.composeViewFor
import app.fragmentscope.scoped
import app.scope.ScopeOwner
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * Bottom sheet hosting the player settings dialog; the dialog's own dismiss callback closes this
 * sheet, so closing from Compose removes the fragment too.
 */
class PlayerSettingsFragment : BottomSheetDialogFragment(), ScopeOwner {
    override val scope by scoped()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return composeViewFor {
            PlayerSettingsDialog(onDismiss = { dismiss() })
        }
    }
}
