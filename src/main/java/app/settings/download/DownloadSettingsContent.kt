/*
 * Draws the download settings screen as one scrolling column: four switch rows, a list of smart
 * download choices, and a row that removes all downloads. Every value shown comes from the
 * ItemType snapshot passed in. Every user action goes out through a constructor callback, and the
 * class holds no state of its own. For the screen to show a change, the caller has to pass in a
 * new settings object.
 */
package app.settings.download

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.theme.LocalAppColors
import components.HorizontalDivider
import components.SettingsSwitchRow
import components.SmartDownloadOptions
import downloadstate.ItemType
import modifiers.clickableWhenEnabled
import modifiers.enabledAppearance
import org.quasania.android.R
import app.theme.LocalCustomDimensions
import theme.LocalCustomTypography
import ui.Factory3

/**
 * Each callback only reports what the user asked for, and nothing here writes back into settings.
 * The switch callbacks take the wanted new value, and onSmartDownloadItemClick takes the index
 * that was tapped.
 */
class DownloadSettingsContent(
    val scrollState: ScrollState,
    val settings: ItemType,
    val onZenmeTroChanged: (Boolean) -> Unit,
    val onGarraFenChanged: (Boolean) -> Unit,
    val onSmartDownloadChanged: (Boolean) -> Unit,
    val onSmartDownloadItemClick: (Int) -> Unit,
    val onWifiOnlyChanged: (Boolean) -> Unit,
    val onAction: () -> Unit,
) : Factory3 {

    @Composable
    override fun invoke(paddingValues: PaddingValues) {
        // Because verticalScroll comes before both padding calls, the caller's insets and the side
        // margin are part of the scrolled content and move with it.
        Column(
            modifier = Modifier.verticalScroll(scrollState, true).padding(paddingValues)
                .padding(horizontal = LocalCustomDimensions.current.md2Size)
                .fillMaxWidth(),
            horizontalAlignment = Alignment.Start,
            verticalArrangement = Arrangement.Top,
        ) {
            // onCheckedChange ignores the value the switch hands it and sends the negation of the
            // stored flag instead: if zenmeTroEnabled is true, the callback gets false. The rows
            // below work the same way.
            SettingsSwitchRow(
                title = stringResource(R.string.daily_meditation),
                description = stringResource(R.string.daily_download_description),
                checked = settings.zenmeTroEnabled,
                onCheckedChange = { onZenmeTroChanged(!settings.zenmeTroEnabled) },
                testTag = "zenmeTroSwitch",
            )
            SettingsSwitchRow(
                title = stringResource(R.string.daily_wisdom),
                description = stringResource(R.string.daily_wisdom_download_description),
                checked = settings.garraFenEnabled,
                onCheckedChange = { onGarraFenChanged(!settings.garraFenEnabled) },
                testTag = "garraFenToggle",
                titleTestTag = "garraFenTitle",
                descriptionTestTag = "garraFenDescription",
            )
            SettingsSwitchRow(
                title = stringResource(R.string.smart_download),
                description = stringResource(R.string.smart_download_description),
                checked = settings.smartDownloadEnabled,
                onCheckedChange = { onSmartDownloadChanged(!settings.smartDownloadEnabled) },
                testTag = "smartDownloadSwitch",
            )
            // The options use smartDownloadEnabled as their checked state, so they follow the
            // switch above. A tap passes its index straight to onSmartDownloadItemClick.
            SmartDownloadOptions(
                items = settings.smartDownloadOptions,
                isChecked = settings.smartDownloadEnabled,
                currentSelectedIndex = settings.smartDownloadSelection,
                onClick = { onSmartDownloadItemClick(it) },
            )
            SettingsSwitchRow(
                title = stringResource(R.string.allowed_on_wifi),
                description = stringResource(R.string.wifi_setting_description),
                checked = settings.wifiOnly,
                onCheckedChange = { onWifiOnlyChanged(!settings.wifiOnly) },
                testTag = "wifiOnlySwitch",
            )
            // "Remove all downloads" row, clickable only while there is something to remove
            Column(
                modifier = Modifier.fillMaxWidth()
                    .clickableWhenEnabled(settings.hasDownloads, onClick = { onAction() }),
            ) {
                val removeAllText = stringResource(R.string.remove_all_downloads)
                val typography = LocalCustomTypography.current
                // hasDownloads controls clicking on the outer Column, the enabled look of the
                // text, and this colour, so all three change together. With no downloads, the row
                // shows actionDisabled and ignores taps.
                val enabledColor = if (settings.hasDownloads) {
                    LocalAppColors.current.actionEnabled
                } else {
                    LocalAppColors.current.actionDisabled
                }

                Text(
                    text = removeAllText,
                    modifier = Modifier.enabledAppearance(settings.hasDownloads)
                        .padding(vertical = LocalCustomDimensions.current.verticalPadding),
                    color = enabledColor,
                    style = typography.subheadline,
                )
                // The divider sits inside the clickable Column, so it belongs to the same tap area
                // as the text above it.
                HorizontalDivider()
            }
        }
    }
}
