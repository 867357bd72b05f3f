/*
 * Composable that shows the stored DownloadSettingsModel as a column of switches and wraps each
 * switch's new value in a DownloadSettingsAction for eventDispatcher. Switches show the flow's
 * value rather than local state, so a switch flips only once the flow emits the changed settings.
 * SettingSwitch draws each row, with the whole row as the tap target.
 */
package org.quasania.android.main.menu.account.downloadsettings

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.selection.toggleable
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.download.settings.DownloadSettingsModel
import app.navigationbutton.BackButton
import app.theme.LocalAppColors
import app.theme.LocalAppTypography
import kotlinx.coroutines.flow.StateFlow
import org.quasania.android.R

/**
 * The download settings screen: the daily and daily wisdom downloads, smart download and its
 * Wi-Fi restriction (shown while smart download is on), each a switch.
 */
@Composable
fun DownloadSettingsScreen(
    viewModel: StateFlow<DownloadSettingsModel?>,
    eventDispatcher: (DownloadSettingsAction) -> Unit,
    onBack: () -> Unit,
) {
    val settings by viewModel.collectAsState()
    val colors = LocalAppColors.current
    val typography = LocalAppTypography.current
    Column(Modifier.fillMaxSize().background(colors.background).padding(16.dp)) {
        BackButton(onClick = onBack)
        Text(stringResource(R.string.account_download_settings), style = typography.headline, color = colors.textPrimary)
        // return@Column ends the column's content early, so while settings is null only the back
        // button and the title are shown.
        val current = settings ?: return@Column
        // The lambda receives the new value from toggleable; tapping the daily switch while it is
        // off sends DailyDownloadToggled(true).
        SettingSwitch(R.string.daily_meditation, R.string.daily_download_description, current.isDailyDownloadEnabled) {
            eventDispatcher(DownloadSettingsAction.DailyDownloadToggled(it))
        }
        SettingSwitch(R.string.daily_wisdom, R.string.daily_wisdom_download_description, current.isGarraFenDownloadEnabled) {
            eventDispatcher(DownloadSettingsAction.DailyWisdomDownloadToggled(it))
        }
        SettingSwitch(R.string.smart_download, R.string.smart_download_description, current.isSmartDownloadEnabled) {
            eventDispatcher(DownloadSettingsAction.SmartDownloadToggled(it))
        }
        // The Wi-Fi row is composed only while smart download is on; when it is off, its stored
        // value is neither shown nor changed here.
        if (current.isSmartDownloadEnabled) {
            // A null description leaves the row with its title line only.
            SettingSwitch(R.string.allowed_on_wifi, null, current.isDownloadRestrictedToWiFi) {
                eventDispatcher(DownloadSettingsAction.WifiOnlyToggled(it))
            }
        }
    }
}

@Composable
private fun SettingSwitch(title: Int, description: Int?, isOn: Boolean, onToggle: (Boolean) -> Unit) {
    val colors = LocalAppColors.current
    val typography = LocalAppTypography.current
    Row(
        Modifier.fillMaxWidth().toggleable(value = isOn, onValueChange = onToggle).padding(vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // weight(1f) gives the text column all the width the Switch leaves, which keeps the switch
        // at the row's end.
        Column(Modifier.weight(1f)) {
            Text(stringResource(title), style = typography.body, color = colors.textPrimary)
            if (description != null) {
                Text(stringResource(description), style = typography.bodySmall, color = colors.textSecondary)
            }
        }
        // onCheckedChange = null makes the switch display only, so a tap on it goes to the row's
        // toggleable instead.
        Switch(checked = isOn, onCheckedChange = null)
    }
}
