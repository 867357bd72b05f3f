/*
 * Composable that shows one radio row per dark mode choice and ticks the row equal to the flow's
 * current value. A tap sends that row's setting to eventDispatcher but changes nothing locally, so
 * the tick moves only when the flow emits the new setting. Back is left to onBack.
 */
package org.quasania.android.main.menu.account.displaysettings

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.selection.selectable
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.model.DarkModeSetting
import app.navigationbutton.BackButton
import app.theme.LocalAppColors
import app.theme.LocalAppTypography
import kotlinx.coroutines.flow.StateFlow
import org.quasania.android.R

/** The display settings screen: the app's appearance, following the system, dark or light; a row picks one, back closes it. */
@Composable
fun DisplaySettingsScreen(viewModel: StateFlow<DarkModeSetting?>, eventDispatcher: (DarkModeSetting) -> Unit, onBack: () -> Unit) {
    // Null until the setting has been read, and no row's setting equals null, so no radio is
    // ticked until then.
    val selected by viewModel.collectAsState()
    val colors = LocalAppColors.current
    val typography = LocalAppTypography.current
    Column(Modifier.fillMaxSize().background(colors.background).padding(16.dp)) {
        BackButton(onClick = onBack)
        Text(stringResource(R.string.account_display_settings), style = typography.headline, color = colors.textPrimary)
        // This list fixes the on-screen order and the label of each choice: USER_SETTINGS is shown
        // as the system option, ON as dark and OFF as light.
        listOf(
            DarkModeSetting.USER_SETTINGS to R.string.display_settings_system,
            DarkModeSetting.ON to R.string.display_settings_dark,
            DarkModeSetting.OFF to R.string.display_settings_light,
        ).forEach { (setting, label) ->
            Row(
                Modifier.fillMaxWidth().selectable(selected = setting == selected) { eventDispatcher(setting) }.padding(vertical = 8.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // onClick = null leaves the button without its own tap handling, so the whole
                // row's selectable is the one tap target and the button only shows the state.
                RadioButton(selected = setting == selected, onClick = null)
                Text(stringResource(label), Modifier.padding(start = 8.dp), style = typography.body, color = colors.textPrimary)
            }
        }
    }
}
