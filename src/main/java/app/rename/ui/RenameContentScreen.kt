package app.rename.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.navigation.Navigator
import app.source.ContentSource
import app.source.RenameContentViewItem
import app.source.RenameContentViewModel
import app.source.ViewLoaded
import app.ui.bottomsheet.AppModalBottomSheet
import app.ui.bottomsheet.SheetTopBar
import app.ui.common.TextActionButton
import app.ui.common.rememberIsKeyboardVisible
import app.ui.sheet.rememberAppSheetState
import app.ui.system.SystemBarsAppearance
import app.ui.textfield.AppTextField
import app.ui.textfield.KeyboardDismissHandler
import app.ui.textfield.RequestFocusOnLaunch
import app.ui.textfield.toTextFieldValue
import app.theme.LocalDimensions
import app.theme.LocalTypography
import org.quasania.android.R
import org.quasania.presentation.common.models.rename.RenameContentFinishBehavior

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

    val uiState by viewModel.uiState(navigator).collectAsStateWithLifecycle()

    // Nothing is drawn until the content is loaded; any other state renders an empty screen.
    when (val state = uiState) {
        is ViewLoaded -> {
            // Remembered per view model so the lambdas keep the same identity across
            // recompositions and do not force RenameBottomSheet to recompose on every state
            // change.
            val onNameChange = remember(viewModel) { { name: kotlin.String -> viewModel.onNameChange(name) } }
            val onSaveClick = remember(viewModel) { { viewModel.onSaveClick() } }
            val onCancelClick = remember(viewModel) { { viewModel.onCancelClick() } }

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

@Composable
fun RenameBottomSheet(
    modifier: Modifier = Modifier,
    onNameChange: (name: kotlin.String) -> Unit,
    onSaveClick: () -> Unit,
    onCancelClick: () -> Unit,
    viewItem: RenameContentViewItem,
) {
    val isKeyboardVisible = rememberIsKeyboardVisible()
    val sheetState = rememberAppSheetState()

    AppModalBottomSheet(
        modifier = modifier,
        sheetState = sheetState,
        onDismissRequest = onCancelClick,
        isScrollable = false,
        topBar = {
            SheetTopBar(
                startContent = {
                    TextActionButton(
                        onClick = onCancelClick,
                        text = viewItem.title,
                    )
                },
                endContent = {
                    TextActionButton(
                        onClick = onSaveClick,
                        text = stringResource(R.string.save),
                        enabled = viewItem.nameInput.text != viewItem.originalNameInput.text,
                    )
                },
            )
        },
        dragHandle = {},
        content = {
            RenameTextField(
                if (isKeyboardVisible.value) Modifier.imePadding() else Modifier,
                onNameChange,
                viewItem
            )
        },
    )
    KeyboardDismissHandler()
    SystemBarsAppearance()
}

@Composable
fun RenameTextField(
    modifier: Modifier,
    onNameChange: (name: kotlin.String) -> Unit,
    viewItem: RenameContentViewItem,
) {
    val nameInput = viewItem.nameInput
    val focusRequester = remember { FocusRequester() }
    // The field keeps its own TextFieldValue so cursor and selection survive recomposition; it is
    // seeded from nameInput only on first composition, so later changes to viewItem.nameInput do
    // not reset the text shown.
    var textFieldValue by remember { mutableStateOf(nameInput.text.toTextFieldValue()) }

    Column(modifier = modifier) {
        AppTextField(
            modifier = Modifier.fillMaxWidth().focusRequester(focusRequester),
            value = textFieldValue,
            onValueChange = { newValue ->
                textFieldValue = newValue
                onNameChange(newValue.text)
            },
            label = nameInput.label,
            keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done),
            contentDescription = stringResource(
                R.string.content_description_bottom_sheet_text_field_characters_used_on,
                textFieldValue.text.length,
                nameInput.maxLength,
                nameInput.label,
            ),
            maxLines = 1,
            maxLength = nameInput.maxLength,
        )
        Text(
            text = stringResource(
                R.string.my_library_rename_max_length,
                textFieldValue.text.length,
                nameInput.maxLength,
            ),
            modifier = Modifier
                .align(Alignment.Start)
                .padding(
                    horizontal = LocalDimensions.current.horizontalPadding,
                    vertical = LocalDimensions.current.verticalPadding,
                ),
            color = Color.Gray,
            style = LocalTypography.current.caption,
        )
        // Fixed space below the counter so it is not flush with the sheet's bottom edge.
        Spacer(Modifier.height(42.dp))
        // Placed after the field so the focusRequester is attached before focus is requested,
        // which opens the keyboard when the sheet appears.
        RequestFocusOnLaunch(focusRequester)
    }
}
