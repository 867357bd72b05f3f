/*
 * Shows a bottom sheet dialog whose content is a Compose meditation type dialog, chosen by the
 * meditation type in the navigation arguments. The arguments are parsed lazily the first time
 * composition reads them. The sheet closes itself through dismiss() when that dialog asks to
 * close.
 */
package org.quasania.presentation.features.bottomsheet.countdownsettings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import org.koin.android.scope.AndroidScopeComponent
import androidx.compose.foundation.isSystemInDarkTheme
import app.countdown.meditationTypeDialog
import app.ui.typography.TypographyProvider
import app.paywall.CountdownSettingsFragmentArgs
import org.koin.androidx.scope.fragmentScope
import androidx.navigation.NavArgsLazy
import org.koin.core.scope.Scope
import app.util3.composeViewFor as composeView

class CountdownSettingsFragment : BottomSheetDialogFragment(), AndroidScopeComponent {

    /**
     * Koin scope tied to this fragment's lifecycle, which AndroidScopeComponent requires.
     */
    override val scope: Scope by fragmentScope()

    /**
     * Parsed from the arguments bundle only on first access, and requireArguments throws
     * IllegalStateException if the fragment has no bundle.
     */
    private val args: CountdownSettingsFragmentArgs by NavArgsLazy(CountdownSettingsFragmentArgs::class) { requireArguments() }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return composeView {
            // The args may force the dark theme; otherwise the system setting decides. Closing the
            // sheet dismisses this dialog.
            TypographyProvider.Provide(fontScaleEnabled = args.isDarkTheme || isSystemInDarkTheme()) {
                meditationTypeDialog(args.meditationType, onDismissDialog = { dismiss() })
            }
        }
    }
}
