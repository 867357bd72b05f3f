package org.quasania.presentation.features.bottomsheet.sleeptimersettings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.navigation.fragment.navArgs
import app.ui.typography.TypographyProvider
import app.util3.composeViewFor
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import org.koin.android.scope.AndroidScopeComponent
import org.koin.androidx.scope.fragmentScope
import org.koin.core.scope.Scope
import org.quasania.android.main.player.sleeptimer.picker.SleepTimerPickerContent
import sleeptimer.settings.SleepTimerSettingsFragmentArgs

/**
 * The sleep timer settings sheet that MainActivityNavigator's SleepTimer opens (in no file; written from its callers: a
 * bottom sheet over SleepTimerSettingsFragmentArgs, closed with dismissIfAdded). It shows the player's sleep timer
 * picker, whose pick is set on the player's SleepTimerManager for the playing track; the sheet's own composable
 * (app.sleeptimer.ui.sleepTimerSettingsDialog) waits on view model members that no file holds.
 */
class SleepTimerSettingsFragment : BottomSheetDialogFragment(), AndroidScopeComponent {

    override val scope: Scope by fragmentScope()

    private val args by navArgs<SleepTimerSettingsFragmentArgs>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        composeViewFor {
            TypographyProvider.Provide(fontScaleEnabled = args.isDarkTheme || isSystemInDarkTheme()) {
                SleepTimerPickerContent(scope)
            }
        }
}
