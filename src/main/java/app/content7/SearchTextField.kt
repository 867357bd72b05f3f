/*
 * Wraps a Material 3 text field in a row. The caller owns the text: value, changes and key actions
 * pass straight through, and the field keeps no state of its own. A null style or null keyboard
 * options fall back to defaults set here.
 */
package app.content7

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.TextFieldValue
import app.theme.LocalAppColors
import org.quasania.android.R

/**
 * The search bar's one-line text field (the merged composable SearchHeader called): the placeholder
 * while empty, a search key on the keyboard, and a clear button while it holds text.
 */
@Composable
fun SearchTextField(
    modifier: Modifier,
    fieldModifier: Modifier,
    value: TextFieldValue,
    placeholder: String,
    onValueChange: (TextFieldValue) -> Unit,
    onClear: () -> Unit,
    readOnly: Boolean,
    leadingIcon: Painter?,
    textStyle: TextStyle?,
    keyboardActions: KeyboardActions,
    keyboardOptions: KeyboardOptions?,
    clearButtonAlpha: Float,
    clearButtonTestTag: String,
) {
    // The outer modifier sizes the row and fieldModifier sizes the field, so a caller can lay out
    // the bar and the field separately.
    Row(modifier) {
        // A caller's keyboardOptions replaces the Search-action default entirely rather than
        // merging with it. A null textStyle becomes the default style in the theme's primary text
        // colour.
        TextField(
            value = value,
            onValueChange = onValueChange,
            modifier = fieldModifier,
            readOnly = readOnly,
            textStyle = textStyle ?: TextStyle.Default.copy(color = LocalAppColors.current.textPrimary),
            placeholder = { Text(placeholder) },
            leadingIcon = leadingIcon?.let { icon -> { Icon(icon, null) } },
            trailingIcon = if (value.text.isEmpty()) null else {
                {
                    // The test tag lets UI tests find this button. A tap only calls onClear, so
                    // emptying the value is up to the caller.
                    IconButton(onClick = onClear, modifier = Modifier.testTag(clearButtonTestTag)) {
                        // Accessibility services read out the search_clear string for this button.
                        Icon(Icons.Filled.Clear, stringResource(R.string.search_clear))
                    }
                }
            },
            singleLine = true,
            keyboardOptions = keyboardOptions ?: KeyboardOptions(imeAction = ImeAction.Search),
            keyboardActions = keyboardActions,
        )
    }
}
