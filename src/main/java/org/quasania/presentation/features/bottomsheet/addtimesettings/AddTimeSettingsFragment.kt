package org.quasania.presentation.features.bottomsheet.addtimesettings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.isSystemInDarkTheme
import app.addtime.content.AuthorDomainMapper
import app.ui.typography.TypographyProvider
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import app.util3.composeViewFor
import org.koin.androidx.scope.fragmentScope
import app.addtime.AddTimeSettingsFragmentArgs
import org.koin.android.scope.AndroidScopeComponent
import org.koin.core.scope.Scope
import androidx.navigation.fragment.navArgs

class AddTimeSettingsFragment : BottomSheetDialogFragment(), AndroidScopeComponent {

    /**
     * Scope supplied by the scope() delegate and exposed through AndroidScopeComponent for the settings
     * content.
     */
    override val scope: Scope by fragmentScope()

    /** Lazy delegate; the arguments are read on first use. */
    private val fragmentArgs by navArgs<AddTimeSettingsFragmentArgs>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return composeViewFor {
            // The args may force the dark theme; otherwise the system setting decides. Done
            // dismisses this dialog.
            TypographyProvider.Provide(fontScaleEnabled = fragmentArgs.isDarkTheme || isSystemInDarkTheme()) {
                AuthorDomainMapper.Content(fragmentArgs.meditationType, onClose = { dismiss() })
            }
        }
    }
}
