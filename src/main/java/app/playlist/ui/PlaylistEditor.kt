/*
 * Shows a bottom sheet for naming a new playlist and reports the user's edits and choices to
 * NewPlaylistViewModel. PlaylistEditorScreen seeds the view model with the session being saved,
 * attaches the navigator and observes the resulting state; once that state is ViewLoaded it draws
 * PlaylistEditSheet. The sheet keeps the title and description as local TextFieldValue state,
 * forwards each edit to the view model through two PlaylistEditCallback instances, and passes the
 * current texts to onSave. NameAndDescriptionFields draws the two counted text fields, and
 * PlaylistEditTopBar offers close and a save button that is enabled only for a valid title.
 */
package app.playlist.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import bottomsheet.AppBottomSheet
import app.flow3.Navigator
import playlist.dialog.NewPlaylistViewItem
import playlist.dialog.NewPlaylistViewModel
import playlist.dialog.ViewLoaded
import org.quasania.android.R
import org.quasania.android.main.savetoplaylist.PlaylistSessionType
import textfield.AppTextField
import app.theme.LocalDimensions

@Composable
fun PlaylistEditorScreen(
    viewModel: NewPlaylistViewModel,
    sessionId: String,
    sessionType: PlaylistSessionType,
    resumePlayingAfter: Boolean,
    navigator: Navigator
) {
    // Seed the view state once with the session being added
    val viewState = viewModel.state
    // The state is seeded only while it holds no value, so recompositions do not overwrite a state
    // the view model has already replaced; the mapper result is force-unwrapped, so a null item
    // throws here.
    if (viewState.value == null) {
        val viewItem = viewModel.viewItemMapper.map(Unit)!!
        viewState.value = ViewLoaded(sessionId, sessionType, resumePlayingAfter, viewItem)
    }
    // Keying remember on the view model means attachNavigator runs once per view model instance
    // rather than on every recomposition, and observeAsState turns the returned LiveData into
    // Compose state.
    val state by remember(viewModel) { viewModel.attachNavigator(navigator) }.observeAsState()
    // Nothing is drawn until the observed state is ViewLoaded; every other state falls through to
    // Unit.
    when (val currentState = state) {
        is ViewLoaded -> {
            // Each handler is remembered per view model, so the sheet receives the same lambda
            // instances across recompositions; kind 0 routes to title events and kind 1 to
            // description events.
            val onSave: (String, String) -> Unit = remember(viewModel) { viewModel::onSaveClicked }
            val onDismiss: () -> Unit = remember(viewModel) { viewModel::onDismissClicked }
            val onTitleChange = remember(viewModel) { PlaylistEditCallback(viewModel, 0) }
            val onDescriptionChange = remember(viewModel) { PlaylistEditCallback(viewModel, 1) }
            PlaylistEditSheet(
                onDismiss = onDismiss,
                onSave = onSave,
                onTitleChange = onTitleChange,
                onDescriptionChange = onDescriptionChange,
                viewItem = currentState.viewItem
            )
        }
        else -> Unit
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun PlaylistEditSheet(
    modifier: Modifier = Modifier,
    onDismiss: () -> Unit,
    onSave: (String, String) -> Unit,
    onTitleChange: (String) -> Unit,
    onDescriptionChange: (String) -> Unit,
    viewItem: NewPlaylistViewItem
) {
    // The initial title is empty on every platform level. Save starts disabled when the title is
    // empty.
    var title by remember {
        mutableStateOf(
            TextFieldValue(
                text = ""
            )
        )
    }
    // The description starts empty as well and has no effect on whether save is enabled.
    var description by remember { mutableStateOf(TextFieldValue(text = "")) }

    val focusRequester = remember { FocusRequester() }
    // The flag uses rememberSaveable so it survives recreation, which keeps the title from being
    // refocused after a configuration change.
    val focusRequested = rememberSaveable { mutableStateOf(false) }
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)

    // Save is enabled only for a non-blank title within the limit; with a maxLength of 50, "   "
    // and a 51-character title both disable it and "Road" enables it. onSave sends the local field
    // texts, not values read back from the view model.
    AppBottomSheet(
        modifier = modifier,
        sheetState = sheetState,
        onDismissRequest = onDismiss,
        scrollable = false,
        topBar = {
            PlaylistEditTopBar(
                onClose = onDismiss,
                onSave = { onSave(title.text, description.text) },
                saveEnabled = title.text.isNotBlank() && title.text.length <= viewItem.title.maxLength
            )
        },
        header = sheetActionLambda,
        content = {
            NameAndDescriptionFields(
                modifier = Modifier,
                title = title,
                onTitleChange = {
                    title = it
                    onTitleChange(it.text)
                },
                description = description,
                onDescriptionChange = {
                    description = it
                    onDescriptionChange(it.text)
                },
                focusRequester = focusRequester,
                titleMaxLength = viewItem.title.maxLength,
                descriptionMaxLength = viewItem.description.maxLength
            )
            // Focus the title field once when the sheet first shows
            LaunchedEffect(Unit) {
                // LaunchedEffect(Unit) runs each time this content enters composition, so the
                // saved flag is what limits focusing to the first showing.
                if (!focusRequested.value) {
                    focusRequester.requestFocus()
                    focusRequested.value = true
                }
            }
        }
    )
}

@Composable
fun NameAndDescriptionFields(
    modifier: Modifier,
    title: TextFieldValue,
    onTitleChange: (TextFieldValue) -> Unit,
    description: TextFieldValue,
    onDescriptionChange: (TextFieldValue) -> Unit,
    focusRequester: FocusRequester,
    titleMaxLength: Int,
    descriptionMaxLength: Int
) {
    Column(modifier) {
        val titleLabel = stringResource(R.string.playlist_name)
        val titleLength = title.text.length
        // The counter is formatted from the current and maximum lengths, for example 12 and 50.
        val titleCounter = stringResource(R.string.text_field_max_length, titleLength, titleMaxLength)
        // Both accessibility texts are assembled in English from the same numbers, for example "12
        // of 50 characters used", with the field label appended to the content description;
        // ImeAction.Next moves the keyboard to the description field.
        AppTextField(
            modifier = Modifier.fillMaxWidth().focusRequester(focusRequester),
            value = title,
            onValueChange = onTitleChange,
            counterText = titleCounter,
            counterContentDescription = "$titleLength of $titleMaxLength characters used",
            label = titleLabel,
            keyboardOptions = KeyboardOptions(imeAction = ImeAction.Next),
            contentDescription = "$titleLength of $titleMaxLength characters used on " +
                stringResource(R.string.playlist_name),
            maxLines = 1,
            maxLength = titleMaxLength
        )

        Spacer(Modifier.height(LocalDimensions.current.fieldSpacing))

        val descriptionLabel = stringResource(R.string.playlist_description_optional)
        val descriptionLength = description.text.length
        val descriptionCounter =
            stringResource(R.string.text_field_max_length, descriptionLength, descriptionMaxLength)
        // ImeAction.Done ends input on this field, and its 130.dp minimum height gives room for
        // several lines.
        AppTextField(
            modifier = Modifier.fillMaxWidth(),
            value = description,
            onValueChange = onDescriptionChange,
            counterText = descriptionCounter,
            counterContentDescription = "$descriptionLength of $descriptionMaxLength characters used",
            label = descriptionLabel,
            keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done),
            contentDescription = "$descriptionLength of $descriptionMaxLength characters used on " +
                stringResource(R.string.playlist_description_optional),
            minHeight = 130.dp,
            maxLength = descriptionMaxLength
        )
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun PlaylistEditTopBar(
    onClose: () -> Unit,
    onSave: () -> Unit,
    modifier: Modifier = Modifier,
    saveEnabled: Boolean
) {
    // The container stays transparent both at rest and when scrolled, so the bar takes on the
    // sheet's background.
    val colors = TopAppBarDefaults.topAppBarColors(
        containerColor = Color.Transparent,
        scrolledContainerColor = Color.Transparent,
        navigationIconContentColor = Color.Unspecified,
        titleContentColor = Color.Unspecified,
        actionIconContentColor = Color.Unspecified
    )
    // The title slot uses dividerLambda, which shows the playlist name string. Zero window insets
    // keep the bar from adding system bar padding inside the sheet.
    TopAppBar(
        title = dividerLambda,
        modifier = modifier,
        navigationIcon = {
            IconButton(onClick = onClose) {
                // The close icon has a null content description, so screen readers get no label
                // from the icon itself.
                Icon(Icons.Default.Close, contentDescription = null)
            }
        },
        actions = {
            IconButton(onClick = onSave, enabled = saveEnabled) {
                // This icon also has a null content description; when saveEnabled is false the
                // button ignores clicks, so onSave never sees an invalid title.
                Icon(Icons.Default.Check, contentDescription = null)
            }
        },
        windowInsets = WindowInsets(0.dp, 0.dp),
        colors = colors
    )
}
