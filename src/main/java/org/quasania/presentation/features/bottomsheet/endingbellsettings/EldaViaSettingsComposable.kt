/*
 * Hosts the ending bell picker on top of EldaViaSettingsViewModel, created with the meditation
 * type from the arguments. The sheet forwards lifecycle pause and resume to the view model and
 * sends ScreenClosed when it leaves composition. A tapped bell is sent as BellSelected. Done sends
 * SaveClicked and then pops the sheet. A DismissDialogHandler attached to the view model pops the
 * sheet too.
 */
package org.quasania.presentation.features.bottomsheet.endingbellsettings

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.navigation.NavController
import app.countdown.CustomizeBottomBar
import app.countdown.ItemPicker
import app.countdown.SheetHeader
import app.meditation.bell2.MeditationBellViewItem
import app.ui.list.ListItem
import app.ui.typography.TypographyProvider
import eldavia.settings.BellSelected
import eldavia.settings.DismissDialogHandler
import eldavia.settings.EldaViaSettingsFragmentArgs
import eldavia.settings.EldaViaSettingsViewModel
import eldavia.settings.SaveClicked
import eldavia.settings.ScreenClosed
import eldavia.settings.ScreenPaused
import eldavia.settings.ScreenResumed
import eldavia.settings.ViewLoaded
import org.koin.androidx.compose.koinViewModel
import org.koin.core.parameter.parametersOf
import org.quasania.android.R

/**
 * The ending bell sheet: the bells, the stored one selected; a tap plays and stores a bell, Done
 * stores the selected one and closes the sheet. The bell being played pauses and resumes with the
 * sheet and stops when it closes.
 */
@Composable
fun EldaViaSettingsComposable(args: EldaViaSettingsFragmentArgs, navigationController: NavController) {
    TypographyProvider.Provide(fontScaleEnabled = args.isDarkTheme || isSystemInDarkTheme()) {
        // parametersOf hands args.meditationType to the view model's Koin definition.
        val viewModel: EldaViaSettingsViewModel = koinViewModel { parametersOf(args.meditationType) }
        // The handler is remembered per NavController, and its action pops the back stack.
        val navigator = remember(navigationController) { DismissDialogHandler { navigationController.popBackStack() } }
        // The attach call is keyed on both objects, so it runs again only if the view model or the
        // navigator changes.
        val state by remember(viewModel, navigator) { viewModel.attachNavigator(navigator) }.observeAsState()
        val lifecycle = LocalLifecycleOwner.current.lifecycle
        // If the view model or lifecycle changes, onDispose runs first. That removes the old
        // observer and sends ScreenClosed before a new observer is added.
        DisposableEffect(viewModel, lifecycle) {
            // Only ON_PAUSE and ON_RESUME reach the view model. Every other lifecycle event is
            // dropped.
            val observer = LifecycleEventObserver { _, event ->
                when (event) {
                    Lifecycle.Event.ON_PAUSE -> viewModel.handleEvent(ScreenPaused)
                    Lifecycle.Event.ON_RESUME -> viewModel.handleEvent(ScreenResumed)
                    else -> Unit
                }
            }
            // Lifecycle dispatches the events that bring a new observer up to the current state.
            // If the sheet is already resumed, ScreenResumed is therefore sent as soon as the
            // observer is added.
            lifecycle.addObserver(observer)
            onDispose {
                lifecycle.removeObserver(observer)
                // ScreenClosed is sent after the observer is removed, so no pause or resume can
                // follow it.
                viewModel.handleEvent(ScreenClosed)
            }
        }
        // Nothing is drawn until the state is ViewLoaded.
        val loaded = state as? ViewLoaded ?: return@Provide
        Column {
            SheetHeader(
                title = stringResource(R.string.daily_settings_ending_bell),
                subtitle = stringResource(R.string.daily_settings_ending_bell_subtitle),
            )
            // The ending bell list is read from the view item's startingBells.
            val bells = loaded.viewItem.startingBells
            // Rows are rebuilt only when a new list instance arrives.
            val rows = remember(bells) { bells.map { BellRow(it.name, it) } }
            Column(Modifier.weight(1f, fill = false).verticalScroll(rememberScrollState())) {
                // The selected row is the first bell marked isSelected, else the first row. An
                // empty list makes rows.first() throw NoSuchElementException.
                ItemPicker(
                    options = rows,
                    selected = rows.firstOrNull { it.bell.isSelected } ?: rows.first(),
                    onPositiveClicked = { viewModel.handleEvent(BellSelected(it.bell)) },
                    onNegativeClicked = {},
                    selectedContentDescription = stringResource(R.string.daily_settings_ending_bell),
                )
            }
            // SaveClicked reaches the view model before the pop. ScreenClosed follows later, when
            // the sheet leaves composition.
            CustomizeBottomBar(
                onSelectDialogHandler = {
                    viewModel.handleEvent(SaveClicked)
                    navigationController.popBackStack()
                },
                positiveAvailable = true,
                negAvailable = false,
            )
        }
    }
}

/** One bell as a picker row. */
private class BellRow(title: String, val bell: MeditationBellViewItem) : ListItem(title, title)
