/*
 * Composables for a reminder bottom sheet and the dialogs around it. ReminderStateDialogs observes
 * the state the view model emits for the latest edited item. It shows either one of three dialogs
 * or the modal sheet, which hosts a navigation graph that starts at "Root". The sheet content and
 * the repeat-days list report whether they are scrolling. ReminderStateDialogs uses that flag to
 * keep the sheet from changing state mid-scroll, and item updates from the sheet are fed back into
 * the view model's handle call.
 */
package app.callbacks

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.material3.rememberTimePickerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.rememberNavController
import app.theme.LocalDimensions
import app.theme.LocalTypography
import app.theme.LocalColors
import app.dispatch2.ClientOptions
import app.flow3.Navigator
import app.meditation.reminders.ReminderProcessorHolder
import app.meditation.reminders.RepeatOptionsLoaded
import app.operators.ReminderStateViewModel
import app.operators.RequestExactAlarmPermission
import app.operators.ShowNoRepeatOptionsDialog
import app.operators.ShowSystemNotificationDialog
import app.operators.ViewLoaded
import app.reminder2.ReminderRepeatOptionViewItem
import app.theme.AppTheme
import app.ui.actions2.AppButton
import app.ui.actions2.AppTextButton
import app.ui.actions2.ButtonStyle
import app.ui.dialogs.ConfirmationDialog
import app.ui.dialogs.InfoDialog
import app.ui.dialogs.appTextFieldColors
import app.ui.divider.ListDivider
import app.ui.focus.RequestFocusOnLaunch
import app.ui.modifiers.applyIf
import app.ui.modifiers.clickableWithLabel
import app.ui.modifiers.withSemantics
import app.ui.textfield.AppTextField
import app.ui.time.TimeInputField
import app.ui.timepicker.TimePickerDialog
import app.ui.toggle.AppSwitch
import org.koin.androidx.compose.koinViewModel
import org.quasania.android.R
import org.quasania.presentation.common.models.reminders.ReminderViewItem

/**
 * One repeat-day row. A tap on the row and a change on the switch both call onOptionClick, but
 * only while isToggleEnabled is true, so a disabled row ignores both inputs. The switch never
 * flips itself: its checked value comes from day.isSelected, so the change only shows once the
 * caller supplies an updated item.
 */
@Composable
fun ReminderDayRow(
    day: ReminderRepeatOptionViewItem,
    isToggleEnabled: Boolean,
    showDivider: Boolean,
    onOptionClick: (ReminderRepeatOptionViewItem) -> Unit
) {
    Column(modifier = Modifier.fillMaxWidth()) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clickableWithLabel(day.day, onClick = { if (isToggleEnabled) onOptionClick(day) })
                .padding(vertical = LocalDimensions.current.itemPadding),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Weight 1f lets the label take all width the switch leaves, which keeps the switch at
            // the row's end.
            Text(
                text = stringResource(R.string.every, day.day),
                modifier = Modifier.weight(1f),
                color = LocalColors.current.textPrimary,
                style = LocalTypography.current.listItem
            )
            AppSwitch(
                checked = day.isSelected,
                onCheckedChange = { if (isToggleEnabled) onOptionClick(day) }
            )
        }
        // The caller passes false for the last row, so dividers appear only between rows.
        if (showDivider) {
            ListDivider()
        }
    }
}

/**
 * A read-only text field that works as a button for opening the repeat options, showing the
 * current repeat summary with an edit icon.
 */
@Composable
fun RepeatOptionsField(
    repeatOptionsText: String,
    onClick: () -> Unit
) {
    // Keyed on repeatOptionsText, so a new summary creates a fresh value. Since onValueChange
    // ignores input, this is the only way the shown text changes.
    val textFieldValue = remember(repeatOptionsText) { mutableStateOf(TextFieldValue(repeatOptionsText)) }
    val editDescription = stringResource(R.string.content_description_edit)
    // The field is only a trigger: gaining focus opens the repeat options
    val modifier = Modifier
        .fillMaxWidth()
        .onFocusChanged { if (it.isFocused) onClick() }
        .withSemantics { contentDescription = "$repeatOptionsText $editDescription" }
    val frequencyLabel = stringResource(R.string.meditation_reminder_sheet_frequency_label)
    val frequencyPlaceholder = stringResource(R.string.meditation_reminder_sheet_frequency_label)
    // Unfocused and disabled text use the secondary colour, and disabled label and placeholder use
    // the disabled colour, on top of the shared app text-field colours.
    val textFieldColors = appTextFieldColors().copy(
        unfocusedTextColor = LocalColors.current.textSecondary,
        disabledTextColor = LocalColors.current.textSecondary,
        disabledLabelColor = LocalColors.current.textDisabled,
        disabledPlaceholderColor = LocalColors.current.textDisabled
    )
    // readOnly plus a no-op onValueChange means the user cannot type, yet the field stays enabled
    // so it can still take focus and fire onClick.
    AppTextField(
        modifier = modifier,
        value = textFieldValue.value,
        onValueChange = {},
        readOnly = true,
        enabled = true,
        label = frequencyLabel,
        trailingIcon = { Icon(Icons.Default.Edit, contentDescription = null) },
        placeholder = frequencyPlaceholder,
        maxLines = 1,
        colors = textFieldColors
    )
}

/**
 * The sheet's root screen, a scrollable column with title, body, time picker row, repeat field and
 * the two action buttons. Scroll activity is reported upward so the enclosing sheet can block
 * state changes while the user scrolls.
 */
@Composable
fun ReminderSheetContent(
    modifier: Modifier,
    viewItem: ReminderViewItem,
    onTimeSelected: (Int, Int) -> Unit,
    onNavigateToRepeatOptions: () -> Unit,
    onTurnOnNotifications: () -> Unit,
    onSkipForNow: () -> Unit,
    onScrollInProgressChanged: ((Boolean) -> Unit)?
) {
    val focusRequester = remember { FocusRequester() }
    val scrollState = rememberScrollState()
    val isScrollInProgress = scrollState.isScrollInProgress
    // Keyed on the scroll flag, this effect reruns on every flip and reports both the start and
    // the end of a scroll. With a null callback nothing is reported.
    LaunchedEffect(isScrollInProgress) {
        onScrollInProgressChanged?.invoke(isScrollInProgress)
    }
    // Focus goes to the title at launch, which is why the title carries a focusRequester and is
    // made focusable.
    RequestFocusOnLaunch(focusRequester)
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = AppTheme.dimensions.sheetPadding)
            .verticalScroll(scrollState)
    ) {
        Text(
            text = stringResource(R.string.when_do_you_want_to_meditate),
            modifier = Modifier
                .focusRequester(focusRequester)
                .focusable(),
            color = AppTheme.colors.textPrimary,
            style = AppTheme.typography.sheetTitle
        )
        Spacer(Modifier.height(AppTheme.dimensions.titleSpacing))
        Text(
            text = stringResource(R.string.meditation_reminder_sheet_body),
            color = AppTheme.colors.textSecondary,
            style = AppTheme.typography.sheetBody
        )
        Spacer(Modifier.height(AppTheme.dimensions.sheetPadding))
        // Arguments are positional and follow TimeSelectionRow's order, with minute before hour,
        // so swapping them would seed the picker wrongly.
        TimeSelectionRow(
            onTimeSelected,
            viewItem.formattedTime,
            viewItem.minute,
            viewItem.hour
        )
        RepeatOptionsField(viewItem.repeatOptionsFormattedText, onNavigateToRepeatOptions)
        Spacer(Modifier.height(AppTheme.dimensions.sheetPadding))
        AppButton(
            Modifier
                .fillMaxWidth()
                .padding(bottom = AppTheme.dimensions.sheetPadding),
            stringResource(R.string.set_a_reminder),
            onTurnOnNotifications
        )
        AppButton(
            Modifier
                .fillMaxWidth()
                .padding(bottom = AppTheme.dimensions.sheetPadding),
            stringResource(R.string.reminder_skip),
            onSkipForNow,
            ButtonStyle.Secondary
        )
    }
}

/**
 * The repeat-days screen, with a header row holding a Done button above a scrollable rounded card
 * of day rows. Back presses and Done both call onDone.
 */
@Composable
fun RepeatDaysSection(
    viewItems: List<ReminderRepeatOptionViewItem>,
    onRepeatItemClicked: (ReminderRepeatOptionViewItem) -> Unit,
    onDone: () -> Unit,
    onScrollInProgressChanged: ((Boolean) -> Unit)?
) {
    BackHandler { onDone() }
    val scrollState = rememberScrollState()
    val isScrollInProgress = scrollState.isScrollInProgress
    // As in the root screen, each change of the scroll flag is forwarded so the sheet can refuse
    // drags while this list scrolls.
    LaunchedEffect(isScrollInProgress) {
        onScrollInProgressChanged?.invoke(isScrollInProgress)
    }
    Column(modifier = Modifier.fillMaxWidth()) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(60.dp)
                .padding(horizontal = LocalDimensions.current.itemPadding),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = stringResource(R.string.reminder_days_repeat),
                modifier = Modifier.weight(1f),
                color = LocalColors.current.textPrimary,
                style = LocalTypography.current.listHeader
            )
            AppTextButton(
                text = stringResource(R.string.done),
                onClick = onDone
            )
        }
        ListDivider()
        Spacer(Modifier.height(LocalDimensions.current.itemPadding))
        val shape = RoundedCornerShape(LocalDimensions.current.cornerRadius)
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .clip(shape)
                .verticalScroll(scrollState)
                .padding(LocalDimensions.current.itemPadding)
                .background(LocalColors.current.cardBackground)
                .border(1.dp, LocalColors.current.border, shape)
        ) {
            // Example: if only Monday is selected, count is 1 and Monday's row gets
            // isToggleEnabled false while all other rows stay enabled. With Monday and Tuesday
            // selected, every row is enabled. With none selected, every row is enabled too.
            viewItems.forEachIndexed { index, item ->
                // The only selected day can't be turned off
                val isOnlySelected = item.isSelected && viewItems.count { it.isSelected } == 1
                // The divider flag is true for every row except the one at lastIndex.
                ReminderDayRow(
                    item,
                    !isOnlySelected,
                    index != viewItems.lastIndex,
                    onRepeatItemClicked
                )
            }
        }
    }
}

/**
 * Renders the repeat-days screen for a view item using the view model's state. Only
 * RepeatOptionsLoaded produces UI. Any other state, or no value yet, renders nothing.
 */
@Composable
fun ReminderEditor(
    viewItem: ReminderViewItem,
    viewModel: ReminderProcessorHolder = koinViewModel(),
    navigator: Navigator,
    onScrollInProgressChanged: ((Boolean) -> Unit)?
) {
    // observeAsState has no initial value here, so the result is null until the LiveData emits,
    // and the check below then shows nothing.
    val state = viewModel.state(viewItem, navigator).observeAsState().value
    if (state is RepeatOptionsLoaded) {
        RepeatDaysSection(
            state.repeatOptions,
            { viewModel.onRepeatOptionClicked(it) },
            { viewModel.onDoneClicked() },
            onScrollInProgressChanged
        )
    }
}

/**
 * Entry point of the reminder flow. It shows the sheet on first composition, then switches between
 * the sheet and the permission, no-repeat and notification dialogs according to the view model's
 * state.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ReminderStateDialogs(
    viewModel: ReminderStateViewModel = koinViewModel(),
    navigator: ClientOptions
) {
    // Back presses go to the view model instead of the default back behaviour.
    BackHandler { viewModel.onBackPressed() }
    val isScrollInProgress = remember { mutableStateOf(false) }
    // The sheet asks confirmValueChange before any state change. Returning false while a child
    // reports scrolling stops a scroll gesture from also hiding or resizing the sheet.
    val sheetState = rememberModalBottomSheetState(confirmValueChange = { !isScrollInProgress.value })
    // A Unit key runs this once, when the composable first enters composition.
    LaunchedEffect(Unit) {
        sheetState.show()
    }
    // Starts as null and is set by the sheet through onViewItemUpdated. Each new value recomposes
    // this function and is passed into handle below.
    val updatedViewItem = remember { mutableStateOf<ReminderViewItem?>(null) }
    // Until the LiveData emits, state is null and the else branch renders nothing, so neither the
    // sheet nor a dialog is visible yet.
    val state = viewModel.handle(updatedViewItem.value, true, navigator).observeAsState().value

    // Only one branch is composed at a time, so while any dialog state is active the sheet is not
    // in composition.
    when (state) {
        is RequestExactAlarmPermission -> {
            val title = stringResource(R.string.reminders_warning)
            val message = stringResource(R.string.turn_on_reminder_dialog_message)
            val confirmText = stringResource(R.string.settings)
            val dismissText = stringResource(R.string.cancel)
            ConfirmationDialog(
                title = title,
                message = message,
                confirmText = confirmText,
                dismissText = dismissText,
                onConfirm = { viewModel.onOpenSettingsClicked() },
                onDismiss = { viewModel.onExactAlarmDialogDismissed() }
            )
        }

        is ShowNoRepeatOptionsDialog -> {
            val title = stringResource(R.string.notifications_no_repeat_options_title)
            val message = stringResource(R.string.notifications_no_repeat_options_subtitle)
            InfoDialog(
                title = title,
                message = message,
                onDismiss = { viewModel.onNoRepeatOptionsDialogDismissed() }
            )
        }

        is ShowSystemNotificationDialog -> {
            val title = stringResource(R.string.turn_on_notifications_title)
            val message = stringResource(R.string.turn_on_notifications_dialog_message)
            val confirmText = stringResource(R.string.turn_on)
            val dismissText = stringResource(R.string.cancel)
            ConfirmationDialog(
                title = title,
                message = message,
                confirmText = confirmText,
                dismissText = dismissText,
                onConfirm = { viewModel.onTurnOnNotificationsConfirmed() },
                onDismiss = { viewModel.onTurnOnNotificationsDialogDismissed() }
            )
        }

        is ViewLoaded -> {
            // The scroll callback writes the flag that confirmValueChange reads, and
            // onViewItemUpdated feeds the state used in the handle call.
            ReminderModalSheet(
                viewItem = state.viewItem,
                sheetState = sheetState,
                onDismiss = { viewModel.onSheetDismissed() },
                onTimeSelected = { hour, minute -> viewModel.onTimeSelected(hour, minute) },
                onTurnOnNotifications = { viewModel.onTurnOnNotificationsClicked() },
                onSkipForNow = { viewModel.onSkipForNowClicked() },
                onViewItemUpdated = { updatedViewItem.value = it },
                onScrollInProgressChanged = { isScrollInProgress.value = it }
            )
        }

        else -> Unit
    }
}

/**
 * Wraps ModalBottomSheet around the reminder navigation host. The nav controller is remembered
 * inside the sheet content, so its back stack lives only as long as that content stays composed.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ReminderModalSheet(
    viewItem: ReminderViewItem,
    sheetState: SheetState,
    onDismiss: () -> Unit,
    onTimeSelected: (Int, Int) -> Unit,
    onTurnOnNotifications: () -> Unit,
    onSkipForNow: () -> Unit,
    onViewItemUpdated: (ReminderViewItem) -> Unit,
    onScrollInProgressChanged: (Boolean) -> Unit = {}
) {
    // Material3 calls onDismissRequest when the user swipes the sheet away or taps outside it, and
    // here that goes straight to onDismiss.
    ModalBottomSheet(
        onDismissRequest = onDismiss,
        sheetState = sheetState,
        containerColor = LocalColors.current.sheetBackground,
        tonalElevation = 0.dp,
        dragHandle = { BottomSheetDefaults.DragHandle() }
    ) {
        ReminderNavHost(
            viewItem,
            rememberNavController(),
            onTimeSelected,
            onTurnOnNotifications,
            onSkipForNow,
            onViewItemUpdated,
            onScrollInProgressChanged
        )
    }
}

/**
 * Hosts the sheet's screens and sizes them. Before the first measurement no fixed height is
 * applied. After it, the recorded height is applied, and fillMaxHeight is added while the repeat
 * options are shown.
 */
@Composable
fun ReminderNavHost(
    viewItem: ReminderViewItem,
    navController: NavHostController,
    onTimeSelected: (Int, Int) -> Unit,
    onTurnOnNotifications: () -> Unit,
    onSkipForNow: () -> Unit,
    onViewItemUpdated: (ReminderViewItem) -> Unit,
    onScrollInProgressChanged: ((Boolean) -> Unit)?
) {
    // IntSize.Zero marks "not measured yet", so hasContentSize stays false until the graph stores
    // a non-zero size.
    val contentSize = remember { mutableStateOf(IntSize.Zero) }
    val isRepeatOptionsShown = remember { mutableStateOf(false) }
    val density = LocalDensity.current
    val hasContentSize = contentSize.value != IntSize.Zero
    // Once measured, the sheet keeps the height of its first screen
    val modifier = Modifier
        .applyIf(hasContentSize) {
            height(with(LocalDensity.current) { contentSize.value.height.toDp() })
        }
        .fillMaxWidth()
        .applyIf(isRepeatOptionsShown.value) { fillMaxHeight() }

    // "Root" must match a route registered by reminderNavGraph, or the host has no start screen.
    NavHost(
        navController = navController,
        startDestination = "Root",
        modifier = modifier
    ) {
        // The two mutable states are handed to the graph, so it can write the measured size and
        // the repeat-options flag back. Those writes recompose this host with the new modifier.
        reminderNavGraph(
            density,
            viewItem,
            onTimeSelected,
            navController,
            onTurnOnNotifications,
            onSkipForNow,
            onScrollInProgressChanged,
            contentSize,
            isRepeatOptionsShown,
            onViewItemUpdated
        )
    }
}

/**
 * A time field that opens a picker dialog. Only a confirmed choice is reported, as hour then
 * minute.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun TimeSelectionRow(
    onTimeSelected: (Int, Int) -> Unit,
    formattedTime: String,
    minute: Int,
    hour: Int
) {
    // Picker visibility is local to this row, and the input field both reads it and sets it.
    val isPickerVisible = remember { mutableStateOf(false) }
    val label = stringResource(R.string.meditation_reminder_sheet_time_label)
    TimeInputField(
        label,
        formattedTime,
        { isPickerVisible.value = it },
        isPickerVisible.value
    )
    if (isPickerVisible.value) {
        // The picker state is created only while the dialog is shown, so each opening starts from
        // the current values. For example, hour 7 and minute 30 open the picker at 07:30, and
        // edits made before a dismissal are discarded.
        val timePickerState = rememberTimePickerState(initialHour = hour, initialMinute = minute)
        // Confirm reports the picker's hour and minute and then hides the dialog. Dismiss only
        // hides it, so the caller sees no change.
        TimePickerDialog(
            onDismiss = { isPickerVisible.value = false },
            onConfirm = {
                onTimeSelected(timePickerState.hour, timePickerState.minute)
                isPickerVisible.value = false
            },
            state = timePickerState
        )
    }
}
