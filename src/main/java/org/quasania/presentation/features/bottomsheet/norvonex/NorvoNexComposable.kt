/*
 * Shows the interlude settings sheet from NorvoNexViewModel's LiveData. Nothing is drawn until
 * that state is ViewLoadedEvent. The view item supplies the selected tab, the picker options and
 * an active setting, and these decide which option is marked. Tab taps send TabSelectedEvent and
 * option taps send InterludeChangedEvent. The attached navigator closes the sheet on any command.
 */
package org.quasania.presentation.features.bottomsheet.norvonex

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRow
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import app.flow3.Command
import app.flow3.Navigator
import app.interlude.DurationOption
import app.interlude.InterludeChangedEvent
import app.interlude.NorvoNexViewModel
import app.interlude.OffOption
import app.interlude.SettingsTab
import app.interlude.TabSelectedEvent
import app.interlude.ViewLoadedEvent
import app.theme.AppTheme
import app.theme.LocalAppColors
import app.theme.LocalAppTypography
import interlude.NorvoNexFragmentArgs
import org.koin.androidx.compose.koinViewModel
import org.quasania.android.R

/**
 * The interlude settings sheet: a tab for general sessions and one for reflections, each with its
 * picker (off, or a duration); a pick is the open tab's setting, kept by the view model's processor.
 */
@Composable
fun NorvoNexComposable(args: NorvoNexFragmentArgs, navigationController: NavController) {
    val viewModel = koinViewModel<NorvoNexViewModel>()
    // Every Command closes the sheet, whatever its type.
    val navigator = remember(navigationController) {
        object : Navigator {
            override fun navigate(event: Command) {
                navigationController.popBackStack()
            }
        }
    }
    // Attaching happens once per view model and navigator pair, and the resulting LiveData is
    // remembered.
    val stateLiveData = remember(viewModel, navigator) { viewModel.attachNavigator(navigator) }
    val state by stateLiveData.observeAsState()
    // The sheet is themed from args.isDarkTheme. Returning from the AppTheme lambda draws nothing
    // until a ViewLoadedEvent arrives.
    AppTheme(darkTheme = args.isDarkTheme) {
        val viewItem = (state as? ViewLoadedEvent)?.viewItem ?: return@AppTheme
        // Colors and typography come from the composition locals that AppTheme provides.
        val colors = LocalAppColors.current
        val typography = LocalAppTypography.current
        // The active setting's isEnabled and durationSeconds decide which option below is marked.
        val active = viewItem.getActiveSetting()
        Column(Modifier.fillMaxWidth().padding(vertical = 16.dp)) {
            Text(stringResource(R.string.interlude_settings_title), Modifier.padding(horizontal = 24.dp), style = typography.headline, color = colors.textPrimary)
            Text(stringResource(R.string.interlude_settings_description), Modifier.padding(horizontal = 24.dp, vertical = 8.dp), style = typography.body, color = colors.textSecondary)
            // Tabs are emitted in SettingsTab.entries order, so an entry's ordinal is also its
            // index in this row.
            TabRow(selectedTabIndex = viewItem.selectedTab.ordinal) {
                // SettingsTab.General gets the general label, and every other entry gets the
                // reflections label.
                SettingsTab.entries.forEach { tab ->
                    Tab(
                        selected = tab == viewItem.selectedTab,
                        onClick = { viewModel.handleEvent(TabSelectedEvent(tab)) },
                        text = { Text(stringResource(if (tab == SettingsTab.General) R.string.interlude_settings_tab_general else R.string.interlude_settings_tab_reflections)) },
                    )
                }
            }
            // This when has no else branch, so OffOption and DurationOption must cover every
            // option type. Off is marked while the setting is disabled. A duration is marked while
            // enabled with an equal value: for example, enabled at 60 seconds marks the option
            // whose value is 60.
            viewItem.interludePickerItems.forEach { option ->
                val selected = when (option) {
                    is OffOption -> !active.isEnabled
                    is DurationOption -> active.isEnabled && active.durationSeconds == option.value
                }
                // The row and its RadioButton both send the same InterludeChangedEvent.
                Row(
                    Modifier.fillMaxWidth().clickable { viewModel.handleEvent(InterludeChangedEvent(option)) }.padding(horizontal = 24.dp, vertical = 4.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    RadioButton(selected = selected, onClick = { viewModel.handleEvent(InterludeChangedEvent(option)) })
                    Text(option.label, style = typography.body, color = colors.textPrimary)
                }
            }
        }
    }
}
