/*
 * Shows the player settings as a Material bottom sheet whose content is a Compose dialog, and
 * gives the sheet a Koin scope bound to this fragment's lifecycle.
 */
package org.quasania.presentation.features.player.playersettings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.util3.composeViewFor
import org.koin.android.scope.AndroidScopeComponent
import org.koin.androidx.scope.fragmentScope
import org.koin.core.scope.Scope
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class PlayerSettingsFragment : BottomSheetDialogFragment(), AndroidScopeComponent {
    override val scope: Scope by fragmentScope()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return composeViewFor {
            // The dialog's dismiss callback closes the whole bottom sheet, not just the Compose
            // content.
            PlayerSettingsDialog(onDismiss = { dismiss() })
        }
    }
}
