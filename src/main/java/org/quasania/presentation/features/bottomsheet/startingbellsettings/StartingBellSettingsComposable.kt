/*
 * Shows the starting bell picker from the meditation settings, read once when the sheet appears
 * and mapped to view items. A tap plays the bell and moves the selection in local state straight
 * away. It then writes the bell into the settings by reading them once more and saving a copy.
 * Done only pops the sheet, because each tap has already saved. Leaving the sheet disposes the
 * initial read and stops playback.
 */
package org.quasania.presentation.features.bottomsheet.startingbellsettings

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavController
import app.content9.MeditationSelector
import app.countdown.CustomizeBottomBar
import app.countdown.ItemPicker
import app.countdown.SheetHeader
import app.meditation.bell.StartingBellSettingsArgs
import app.meditation.bell2.MeditationBellLoader
import app.meditation.bell2.MeditationBellViewItem
import app.ui.list.ListItem
import app.ui.typography.TypographyProvider
import foregroundplayer.ForegroundMediaPlayerManager
import io.reactivex.rxjava3.disposables.CompositeDisposable
import org.koin.compose.koinInject
import org.quasania.android.R

/**
 * The starting bell sheet: the bells, the stored starting bell selected; a tap plays the bell and
 * stores it in the meditation settings (Off stores none), Done closes the sheet. The bell being
 * played stops when the sheet closes.
 */
@Composable
fun StartingBellSettingsComposable(args: StartingBellSettingsArgs, navigationController: NavController) {
    TypographyProvider.Provide(fontScaleEnabled = args.isDarkTheme || isSystemInDarkTheme()) {
        val selector: MeditationSelector = koinInject()
        // The loader maps the stored startBell to the list of bell view items.
        val loader = MeditationBellLoader(koinInject())
        val player: ForegroundMediaPlayerManager = koinInject()
        // The list is null until the initial settings read completes, and the sheet draws nothing
        // while it is null.
        var bells by remember { mutableStateOf<List<MeditationBellViewItem>?>(null) }
        // firstOrError takes a single settings value, so later changes, including this sheet's own
        // saves, never reload the list. If the read fails or the stream ends empty, the empty
        // error handler leaves the list null.
        DisposableEffect(selector) {
            val disposables = CompositeDisposable()
            disposables.add(
                selector.observeSettings().firstOrError()
                    .subscribe({ bells = loader.map(it.startBell) }, {})
            )
            onDispose {
                // Disposing cancels the initial read if it has not completed yet.
                disposables.dispose()
                // Stopping the player ends any bell still playing when the sheet leaves.
                player.stop()
            }
        }
        val shown = bells ?: return@Provide
        Column {
            SheetHeader(
                title = stringResource(R.string.starting_bell_settings_title),
                subtitle = stringResource(R.string.starting_bell_settings_subtitle),
            )
            // Rows are rebuilt whenever a tap replaces the list. An empty list makes rows.first()
            // below throw NoSuchElementException.
            val rows = remember(shown) { shown.map { StartingBellRow(it.name, it) } }
            Column(Modifier.weight(1f, fill = false).verticalScroll(rememberScrollState())) {
                // On a tap, only items whose meditationBell equals the tapped bell are marked
                // selected. The save reads the current settings once and saves them with startBell
                // replaced by that bell, and any error is ignored.
                ItemPicker(
                    options = rows,
                    selected = rows.firstOrNull { it.bell.isSelected } ?: rows.first(),
                    onPositiveClicked = { row ->
                        val bell = row.bell.meditationBell
                        player.playAudio(bell)
                        bells = shown.map { it.copyWith(isSelected = it.meditationBell == bell) }
                        selector.observeSettings().firstOrError()
                            .flatMapCompletable { selector.saveSettings(it.copy(startBell = bell)) }
                            .subscribe({}, {})
                    },
                    onNegativeClicked = {},
                    selectedContentDescription = stringResource(R.string.starting_bell_settings_title),
                )
            }
            // Done writes nothing, because every tap has already saved.
            CustomizeBottomBar(
                onSelectDialogHandler = { navigationController.popBackStack() },
                positiveAvailable = true,
                negAvailable = false,
            )
        }
    }
}

/** One bell as a picker row. */
private class StartingBellRow(title: String, val bell: MeditationBellViewItem) : ListItem(title, title)
