/*
 * TimeRangeEditor shows start and end TimeFields, a submit button and a time picker dialog.
 * Focusing a field or tapping its edit icon seeds the picker with that bound's hour and minute,
 * records which bound it is and opens the dialog. Confirming sends the picked time to the matching
 * callback. When the update succeeds, the result is announced for accessibility. SettingToggle
 * shows a title, a description and a switch, and fades extra content in while the switch is on.
 */
package app.timesettings

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.rememberTimePickerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.onClick
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.input.TextFieldValue
import app.theme.LocalAppColors
import app.ui.buttons.SubmitButton
import app.ui.pickers.TimePickerDialog
import app.ui.textfields.SettingsTextField
import app.ui.toggles.ToggleSwitch
import app.theme.LocalAppDimensions
import app.theme.LocalAppTypography
import org.quasania.android.R

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun TimeRangeEditor(
    onUpdateClick: () -> Unit,
    onStartTimeSelected: (Int, Int) -> Unit,
    onEndTimeSelected: (Int, Int) -> Unit,
    viewItem: PushEmailSettingsViewItem.TimeRange,
) {

    // While true, both fields are disabled and the dialog is composed.
    val showTimePicker = remember { mutableStateOf(false) }
    // Seeded from the start time, but overwritten with the tapped bound's values each time a field
    // opens the picker.
    val selectedHour = remember { mutableIntStateOf(viewItem.startTime.hour) }
    val selectedMinute = remember { mutableIntStateOf(viewItem.startTime.minute) }
    // Read only when the picker is confirmed, to choose between the start and end callbacks.
    val isStartTime = remember { mutableStateOf(true) }

    Column {
        Spacer(Modifier.height(LocalAppDimensions.current.sectionSpacing))
        // A new viewItem recreates both fields, dropping their focus and remembered state.
        key(viewItem) {
            TimeField(
                label = stringResource(R.string.from),
                formattedTime = viewItem.startTime.text,
                isDisabled = showTimePicker.value,
                onTimeDisplayed = { shown ->
                    if (shown) {
                        selectedHour.intValue = viewItem.startTime.hour
                        selectedMinute.intValue = viewItem.startTime.minute
                        isStartTime.value = true
                        showTimePicker.value = true
                    }
                },
            )
            TimeField(
                label = stringResource(R.string.to),
                formattedTime = viewItem.endTime.text,
                isDisabled = showTimePicker.value,
                onTimeDisplayed = { shown ->
                    if (shown) {
                        selectedHour.intValue = viewItem.endTime.hour
                        selectedMinute.intValue = viewItem.endTime.minute
                        isStartTime.value = false
                        showTimePicker.value = true
                    }
                },
            )
        }
        SubmitButton(
            viewItem.updateButton.text,
            onUpdateClick,
            viewItem.updateButton.isEnabled,
            viewItem.updateButton.isLoading,
            Modifier.fillMaxWidth(),
        )
        Spacer(Modifier.height(LocalAppDimensions.current.buttonSpacing))

        if (showTimePicker.value) {
            // The dialog leaves composition when closed, so this state is rebuilt from the seeded
            // hour and minute each time it opens.
            val timePickerState = rememberTimePickerState(selectedHour.intValue, selectedMinute.intValue)
            TimePickerDialog(
                null,
                null,
                null,
                { showTimePicker.value = false },
                {
                    // The picked time goes to the bound that opened the picker.
                    if (isStartTime.value) {
                        onStartTimeSelected(timePickerState.hour, timePickerState.minute)
                    } else {
                        onEndTimeSelected(timePickerState.hour, timePickerState.minute)
                    }
                    // Closed only after the callback, so the time has been reported by the time
                    // the dialog leaves composition.
                    showTimePicker.value = false
                },
                timePickerState,
                false,
            )
        }
    }

    val view = LocalView.current
    val successMessage = stringResource(R.string.settings_time_updated_successfully)
    // Keyed on isUpdated, so the message is announced once when the flag changes to true, not on
    // every recomposition; null or false announces nothing.
    LaunchedEffect(viewItem.updateButton.isUpdated) {
        if (viewItem.updateButton.isUpdated == true) {
            view.announceForAccessibility(successMessage)
        }
    }
}

@Composable
fun TimeField(
    label: String,
    onTimeDisplayed: (Boolean) -> Unit,
    formattedTime: String,
    isDisabled: Boolean,
) {
    // Reset whenever the formatted time changes; the value-change handler is empty, so typing
    // cannot alter the text.
    val fieldValue = remember(formattedTime) { mutableStateOf(TextFieldValue(formattedTime)) }
    val contentDescription = stringResource(R.string.content_description_edit)

    SettingsTextField(
        Modifier.fillMaxWidth()
            .padding(bottom = LocalAppDimensions.current.fieldSpacing)
            .onFocusChanged { onTimeDisplayed(it.isFocused) }
            .clearAndSetSemantics {
                this.contentDescription = "$label $formattedTime"
                onClick(label = contentDescription, action = null)
            },
        null,
        fieldValue.value,
        {},
        !isDisabled,
        true,
        null,
        null,
        null,
        null,
        null,
        label,
        null,
        {
            // Opens the picker directly, the same as gaining focus.
            IconButton(onClick = { onTimeDisplayed(true) }) {
                Icon(Icons.Default.Edit, contentDescription = label)
            }
        },
        null,
        null,
        "$label $formattedTime",
        1,
        0.0f,
        null,
        null,
        0,
        null,
        null,
    )
}

@Composable
fun SettingToggle(
    onToggle: (Boolean) -> Unit,
    title: String,
    description: String,
    checked: Boolean,
    content: @Composable () -> Unit = {},
) {
    // A local copy of checked, reset whenever the parent passes a new value, so content can
    // animate at once on toggle without waiting for the parent.
    val isChecked = remember(checked) { mutableStateOf(checked) }
    Row(
        modifier = Modifier
            .padding(vertical = LocalAppDimensions.current.rowVerticalPadding)
            .semantics(mergeDescendants = true) {},
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Column(
            modifier = Modifier
                .weight(1f)
                .padding(end = LocalAppDimensions.current.textEndPadding),
        ) {
            Text(
                text = title,
                style = LocalAppTypography.current.titleStyle,
                color = LocalAppColors.current.textColor,
            )
            Text(
                text = description,
                modifier = Modifier.padding(top = LocalAppDimensions.current.descriptionTopPadding),
                style = LocalAppTypography.current.bodyStyle,
                color = LocalAppColors.current.textColor,
            )
        }
        ToggleSwitch(
            title,
            isChecked.value,
            { toggled ->
                isChecked.value = toggled
                // The local state is set before the parent is notified.
                onToggle(toggled)
            },
            false,
        )
    }
    // Follows the local state, fading content in and out over 400 ms.
    AnimatedVisibility(
        visible = isChecked.value,
        enter = fadeIn(animationSpec = tween(400)),
        exit = fadeOut(animationSpec = tween(400)),
    ) {
        content()
    }
}
