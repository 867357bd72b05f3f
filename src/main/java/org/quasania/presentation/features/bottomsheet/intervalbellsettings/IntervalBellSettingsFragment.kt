/*
 * Shows MeditationTypeDialog in a bottom sheet, taking the meditation type and the theme flag from
 * the navigation arguments. Instead of handing over a NavController, it closes itself with
 * dismiss() when the dialog reports that it should be dismissed.
 */
package org.quasania.presentation.features.bottomsheet.intervalbellsettings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import org.koin.android.scope.AndroidScopeComponent
import org.koin.androidx.scope.fragmentScope
import androidx.compose.foundation.isSystemInDarkTheme
import app.actions3.MeditationTypeDialog
import app.ui.typography.TypographyProvider
import app.melmevel.IntervalBellSettingsState as IntervalBellSettingsFragmentArgs
import androidx.navigation.NavArgsLazy
import org.koin.core.scope.Scope
import app.util3.composeViewFor as composeView

class IntervalBellSettingsFragment : BottomSheetDialogFragment(), AndroidScopeComponent {

    override val scope: Scope by fragmentScope()

    /**
     * IntervalBellSettingsState is imported under the name IntervalBellSettingsFragmentArgs. On
     * first access, NavArgsLazy finds that type's static fromBundle method by reflection and calls
     * it, so the type must provide one.
     */
    private val args: IntervalBellSettingsFragmentArgs by NavArgsLazy(IntervalBellSettingsFragmentArgs::class) { requireArguments() }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return composeView {
            // The args may force the dark theme; otherwise the system setting decides. Closing the
            // sheet dismisses this dialog.
            TypographyProvider.Provide(fontScaleEnabled = args.isDarkTheme || isSystemInDarkTheme()) {
                // dismiss() removes this dialog fragment, and the lambda runs only when
                // MeditationTypeDialog invokes it.
                MeditationTypeDialog(args.meditationType, onDismissDialog = { dismiss() })
            }
        }
    }
}
