/*
 * Builds the bottom sheet for background audio settings: a two-column grid of sound categories, a
 * volume slider, and tabs that switch between the General and Practice settings.
 * BackgroundAudioDialog gets the presenter from Koin and forwards the screen's lifecycle events to
 * it. BackgroundAudioDialogContent starts the presenter and collects its state. Once the state is
 * a BackgroundAudioUiState, it passes the view item and the presenter's callbacks to
 * BackgroundAudioSettingsContent. That function then composes the header, the category grid, the
 * volume section and the done button.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package app.presentation.backgroundaudio

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.lifecycle.LifecycleEffects
import app.flow3.Navigator
import app.theme.LocalColors
import app.theme.LocalDimensions
import app.theme.LocalTypography
import app.theme.Spacing
import app.ui.button.BottomDoneButton
import app.ui.compose7.BellSoundResolver
import app.ui.grid.renderItems
import app.ui.header.SegmentedHeader
import ui.icon.IconConfig
import app.ui.sheet.AppModalBottomSheet
import app.ui.slider.VolumeSlider
import app.ui.text.AppText
import app.ui.text.TextAlignment
import app.ui.text.TextSize
import app.backgroundaudio5.BackgroundAudioCategoryViewItem
import backgroundaudio2.BackgroundAudioDismissListener
import org.koin.androidx.compose.koinViewModel
import org.quasania.android.R
import org.quasania.presentation.playerModeManager.BackgroundAudioSettingTypeViewItem

@Composable
internal fun audioItemSelector(
    modifier: Modifier,
    onItemClicked: (BackgroundAudioCategoryViewItem) -> Unit,
    selectedItem: BackgroundAudioCategoryViewItem,
    items: List<BackgroundAudioCategoryViewItem>,
) {
    Column(modifier = modifier) {
        // The mapped list keeps the order and size of items, so a click index from the grid can be
        // used directly to look up the matching category.
        val uiItems = items.map {
            val contentDescription = when {
                // The selected category is announced as playing unless it is OFF. For example, a
                // selected "Rain" gets the selected-playing description, a selected OFF gets only
                // the selected description, and any other item is read by its title.
                it.id == selectedItem.id && it != BackgroundAudioCategoryViewItem.OFF -> stringResource(
                    R.string.content_description_background_audio_selected_playing,
                    it.title,
                )
                it.id == selectedItem.id -> stringResource(
                    R.string.content_description_background_audio_selected,
                    it.title,
                )
                else -> it.title
            }
            // A disabled category shows a muted subtitle but stays clickable, because enabled is
            // always passed as true.
            val muted = if (!it.isEnabled) {
                stringResource(id = R.string.muted)
            } else {
                null
            }
            IconConfig(
                name = it.title,
                contentDescription = contentDescription,
                checked = it.id == selectedItem.id,
                enabled = true,
                visible = true,
                subtitle = muted,
            )
        }

        // Converts the grid's index callback back into the category object before calling
        // onItemClicked.
        renderItems(
            header = null,
            onItemClicked = { index: Int -> onItemClicked(items[index]) },
            items = uiItems,
            spacing = Spacing.Xl3,
            columns = 2,
            fillHeight = true,
        )
    }
}

@Composable
fun BackgroundAudioDialog(
    onDismissDialog: () -> Unit,
    selectedType: BackgroundAudioSettingTypeViewItem,
    contentId: String?,
) {
    // Koin supplies the presenter.
    val viewModel: BackgroundAudioPresenter = koinViewModel()
    // Remembered so the same listener instance, which wraps onDismissDialog, survives
    // recomposition and is handed on as the navigator.
    val listener = remember { BackgroundAudioDismissListener(onDismissDialog) }

    // Passes onStart, onResume, onPause and onStop to the presenter.
    LifecycleEffects(
        onStart = { viewModel.onStart() },
        onResume = { viewModel.onResume() },
        onPause = { viewModel.onPause() },
        onStop = { viewModel.onStop() },
    )

    val sheetState = BellSoundResolver.rememberSheetState()
    AppModalBottomSheet(
        elevation = 0.dp,
        sheetState = sheetState,
        onDismissRequest = viewModel::onDismiss,
        isDismissible = true,
        dragHandle = {},
    ) {
        BackgroundAudioDialogContent(selectedType, contentId, viewModel, listener)
    }
}

@Composable
fun BackgroundAudioDialogContent(
    item: BackgroundAudioSettingTypeViewItem,
    contentId: String?,
    viewModel: BackgroundAudioPresenter,
    navigator: Navigator,
) {
    // Loads the settings once; later calls are ignored by the view model.
    viewModel.start(item, contentId, navigator)
    // Collection pauses while the lifecycle is below started.
    val state = viewModel.state(navigator).collectAsStateWithLifecycle().value
    // Until the presenter emits a BackgroundAudioUiState, the sheet body stays empty.
    if (state is BackgroundAudioUiState) {
        BackgroundAudioSettingsContent(
            onDone = { viewModel.onDoneClicked() },
            onAudioItemClicked = { viewModel.onAudioItemClicked(it) },
            onTypeSelected = { viewModel.onTypeSelected(it) },
            onVolumeChanged = { viewModel.onVolumeChanged(it) },
            onVolumeChangeFinished = { viewModel.onVolumeChangeFinished(it) },
            viewItem = state.viewItem,
        )
    }
}

@Composable
fun BackgroundAudioSettingsContent(
    onDone: () -> Unit,
    onAudioItemClicked: (BackgroundAudioCategoryViewItem) -> Unit,
    onTypeSelected: (Int) -> Unit,
    onVolumeChanged: (Float) -> Unit,
    onVolumeChangeFinished: (Float) -> Unit,
    viewItem: BackgroundAudioSettingsViewItem,
) {
    Column {
        val title = stringResource(R.string.background_sound)
        val description = stringResource(R.string.background_sound_description)
        val tabs = listOf(stringResource(R.string.general), stringResource(R.string.practice))
        // The exhaustive when turns the type into a tab index that matches the order of the tabs
        // list: General is 0 and Practice is 1.
        val selectedIndex = when (viewItem.selectedType) {
            BackgroundAudioSettingTypeViewItem.General -> 0
            BackgroundAudioSettingTypeViewItem.Practice -> 1
        }
        SegmentedHeader(title, tabs, selectedIndex, onTypeSelected, null, description, true)

        val scrollState = rememberScrollState()
        // Whether more content lies below the visible area.
        val showShadow = remember { derivedStateOf { scrollState.canScrollForward } }
        // weight(1f) lets the scrollable area take only the leftover height, so the notice and the
        // done button stay pinned below it.
        Column(modifier = Modifier.weight(1f).verticalScroll(scrollState)) {
            val settings = viewItem.selectedSettings
            audioItemSelector(
                modifier = Modifier
                    .height(300.dp)
                    .padding(horizontal = LocalDimensions.current.screenPadding)
                    .padding(vertical = LocalDimensions.current.screenPadding),
                onItemClicked = onAudioItemClicked,
                selectedItem = if (settings.isBackgroundAudioEnabled) settings.selectedCategory else BackgroundAudioCategoryViewItem.OFF,
                items = viewItem.selectedSettings.categories,
            )
            Spacer(Modifier.height(LocalDimensions.current.sectionSpacing))
            BackgroundAudioVolume(onVolumeChanged, onVolumeChangeFinished, viewItem)
            Spacer(Modifier.height(LocalDimensions.current.itemSpacing))
        }

        // The integrated-music notice appears only if at least one category in the selected
        // settings is disabled.
        if (viewItem.selectedSettings.categories.any { !it.isEnabled }) {
            AppText(
                Modifier.align(Alignment.CenterHorizontally),
                stringResource(R.string.background_integrated_music),
                TextAlignment.Left,
                0L,
                TextSize.Large,
            )
            Spacer(Modifier.height(LocalDimensions.current.itemSpacing))
        }

        // Reads the derived state here, so the shadow's recomposition follows only changes in
        // whether the list can scroll further.
        BottomDoneButton(onDone, showShadow = showShadow.value)
    }
}

@Composable
fun BackgroundAudioVolume(
    onVolumeChanged: (Float) -> Unit,
    onVolumeChangeFinished: (Float) -> Unit,
    viewItem: BackgroundAudioSettingsViewItem,
) {
    // Keyed by type so the shown volume restarts from the selected type's settings.
    key(viewItem.selectedType) {
        // Local copy of the volume that drives the label. It starts from the settings and is reset
        // when the key changes.
        val volume = remember { mutableFloatStateOf(viewItem.selectedSettings.volume.toFloat()) }
        Text(
            text = stringResource(R.string.daily_settings_background_audio_volume, volume.floatValue.toInt()),
            modifier = Modifier.padding(horizontal = LocalDimensions.current.itemSpacing),
            color = LocalColors.current.textPrimary,
            style = LocalTypography.current.body,
        )
        // The slider's position comes from the view item, while the label comes from the local
        // state that its callbacks update.
        VolumeSlider(
            modifier = Modifier.padding(start = LocalDimensions.current.itemSpacing),
            value = viewItem.selectedSettings.volume.toFloat(),
            onValueChange = remember(onVolumeChanged) {
                { value: Float ->
                    volume.floatValue = value
                    // The local state is set before the callback so the label follows the drag at
                    // once. For example, 42.7 shows as 42 because toInt truncates.
                    onVolumeChanged(value)
                }
            },
            onValueChangeFinished = remember(onVolumeChangeFinished) {
                { value: Float ->
                    volume.floatValue = value
                    // The final value is stored locally as well, then reported once through
                    // onVolumeChangeFinished.
                    onVolumeChangeFinished(value)
                }
            },
            valueRange = 0f..100f,
            enabled = viewItem.selectedSettings.isVolumeEnabled,
        )
    }
}
