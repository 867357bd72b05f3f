/*
 * Shows a rename dialog as a bottom sheet. RenameContent asks the view model to load content and
 * observes its state. Only once that state is ViewLoaded does it render RenameBottomSheet, whose
 * callbacks forward name edits, save and cancel to the view model as events. RenameBottomSheet
 * places a cancel button titled from the view item and a save button above the text field, and
 * dismissing the sheet counts as cancel. RenameTextField keeps its own editing state and reports
 * each change upward.
 */
package app.rename.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import app.flow3.Navigator
import app.focus.RequestFocusEffect
import app.source.ContentSource
import app.source.NameChange
import app.source.RenameContentViewItem
import app.source.RenameContentViewModel
import app.source.ViewLoaded
import bottomsheet.AppBottomSheet
import textfield.AppTextField
import org.quasania.android.R
import org.quasania.presentation.common.models.rename.RenameContentFinishBehavior
import rename.CancelRename
import rename.SaveName

@Composable
fun RenameContent(
    viewModel: RenameContentViewModel,
    courseId: String,
    source: ContentSource,
    finishBehavior: RenameContentFinishBehavior,
    navigator: Navigator,
) {
    // The view model only starts loading while no content has been loaded yet.
    viewModel.loadContent(courseId, source, finishBehavior, navigator)

    // Because remember is keyed on viewModel, attachNavigator runs once per view model instance,
    // not on every recomposition. The returned LiveData is observed as Compose state and stays
    // null until it emits a value.
    val uiState by remember(viewModel) { viewModel.attachNavigator(navigator) }.observeAsState()

    // Any state other than ViewLoaded, including the initial null, renders nothing.
    when (val state = uiState) {
        is ViewLoaded -> {
            // These lambdas are remembered per view model, so RenameBottomSheet receives the same
            // callback instances across recompositions.
            val onNameChange = remember(viewModel) { { name: kotlin.String -> viewModel.handleEvent(NameChange(name)) } }
            val onSaveClick = remember(viewModel) { { viewModel.handleEvent(SaveName) } }
            val onCancelClick = remember(viewModel) { { viewModel.handleEvent(CancelRename) } }

            RenameBottomSheet(
                onNameChange = onNameChange,
                onSaveClick = onSaveClick,
                onCancelClick = onCancelClick,
                viewItem = state.viewItem,
            )
        }
        else -> Unit
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun RenameBottomSheet(
    modifier: Modifier = Modifier,
    onNameChange: (name: kotlin.String) -> Unit,
    onSaveClick: () -> Unit,
    onCancelClick: () -> Unit,
    viewItem: RenameContentViewItem,
) {
    // With skipPartiallyExpanded the sheet opens straight to full height instead of stopping
    // halfway.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)

    AppBottomSheet(
        modifier = modifier,
        sheetState = sheetState,
        onDismissRequest = onCancelClick,
        scrollable = false,
        topBar = {
            Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
                TextButton(onClick = onCancelClick) { Text(viewItem.title) }
                // Save is enabled only when the edited text differs from the starting text. For
                // example, starting with "Notes" and retyping "Notes" leaves it disabled.
                TextButton(
                    onClick = onSaveClick,
                    enabled = viewItem.processedName.text != viewItem.startedName.text,
                ) { Text(stringResource(R.string.save)) }
            }
        },
        content = {
            RenameTextField(Modifier.imePadding(), onNameChange, viewItem)
        },
    )
}

@Composable
fun RenameTextField(
    modifier: Modifier,
    onNameChange: (name: kotlin.String) -> Unit,
    viewItem: RenameContentViewItem,
) {
    val nameInput = viewItem.processedName
    val focusRequester = remember { FocusRequester() }
    // The field value is created once from the first processedName, with the cursor after the last
    // character ("Draft" gives TextRange(5)). Later changes to processedName do not replace it, so
    // this local value is what the field shows and what the counters measure.
    var textFieldValue by remember { mutableStateOf(TextFieldValue(nameInput.text, TextRange(nameInput.text.length))) }

    Column(modifier = modifier) {
        // onValueChange stores the full value, including selection and cursor, locally before
        // forwarding only the plain text to the view model. Without the local update, the field
        // would not reflect typing.
        AppTextField(
            modifier = Modifier.fillMaxWidth().focusRequester(focusRequester),
            value = textFieldValue,
            onValueChange = { newValue ->
                textFieldValue = newValue
                onNameChange(newValue.text)
            },
            counterText = stringResource(
                R.string.my_library_rename_max_length,
                textFieldValue.text.length,
                nameInput.maxLength,
            ),
            counterContentDescription = stringResource(
                R.string.my_library_rename_max_length,
                textFieldValue.text.length,
                nameInput.maxLength,
            ),
            label = nameInput.placeholder,
            keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done),
            contentDescription = stringResource(
                R.string.content_description_bottom_sheet_text_field_characters_used_on,
                textFieldValue.text.length,
                nameInput.maxLength,
                nameInput.placeholder,
            ),
            maxLines = 1,
            maxLength = nameInput.maxLength,
        )
        Spacer(Modifier.height(42.dp))
        // Focus is requested through the same focusRequester attached to the text field above, so
        // the field takes focus when shown.
        RequestFocusEffect(focusRequester, 0)
    }
}
