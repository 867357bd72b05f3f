/*
 * Bottom-sheet dialog fragment whose Compose content is BackgroundAudioDialog, given the selected
 * type and course id from its navigation arguments and wrapped by TypographyProvider, with
 * fontScaleEnabled set when isDarkTheme is passed or the system is in dark theme.
 */
package org.quasania.presentation.features.bottomsheet.backgroundsoundssettings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import app.util3.composeViewFor
import org.koin.androidx.scope.fragmentScope
import androidx.compose.foundation.isSystemInDarkTheme
import app.presentation.backgroundaudio.BackgroundAudioDialog
import app.ui.typography.TypographyProvider
import backgroundaudio2.BackgroundAudioSettingsFragmentArgs
import org.koin.android.scope.AndroidScopeComponent
import org.koin.core.scope.Scope
import androidx.navigation.fragment.navArgs

class BackgroundAudioSettingsFragment : BottomSheetDialogFragment(), AndroidScopeComponent {

    override val scope: Scope by fragmentScope()

    /**
     * Read lazily inside the composition, so the arguments bundle is parsed on first composition.
     */
    private val fragmentArgs by navArgs<BackgroundAudioSettingsFragmentArgs>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Example: isDarkTheme false on a device in dark mode still gives fontScaleEnabled true.
        return composeViewFor {
            // The dark theme when the arguments ask for it, else the system's; the dialog's dismissal closes the sheet.
            TypographyProvider.Provide(fontScaleEnabled = fragmentArgs.isDarkTheme || isSystemInDarkTheme()) {
                BackgroundAudioDialog({ dismiss() }, fragmentArgs.selectedType, fragmentArgs.courseId)
            }
        }
    }
}
