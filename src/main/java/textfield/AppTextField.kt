/*
 * Wraps Material's outlined text field for a form whose caller owns the value: edits only come out
 * through onValueChange, and the caller must write them back into value for them to show. The
 * counter shows whatever text the caller passes, since this code counts nothing itself.
 */
package textfield

import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * The app's text field: a label, and a counter below it; input longer than [maxLength] is not
 * taken.
 */
@Composable
fun AppTextField(
    modifier: Modifier = Modifier,
    value: TextFieldValue,
    onValueChange: (TextFieldValue) -> Unit,
    counterText: String,
    counterContentDescription: String,
    label: String,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    contentDescription: String,
    maxLines: Int = Int.MAX_VALUE,
    minHeight: Dp = 0.dp,
    maxLength: Int,
) {
    // An edit longer than maxLength is dropped whole, not trimmed: with maxLength 10 and 8
    // characters typed, pasting 5 more keeps the old 8. A maxLines of 1 also turns on single-line
    // mode.
    OutlinedTextField(
        value = value,
        onValueChange = { if (it.text.length <= maxLength) onValueChange(it) },
        modifier = modifier.heightIn(min = minHeight).semantics { this.contentDescription = contentDescription },
        label = { Text(label) },
        supportingText = {
            Text(counterText, Modifier.semantics { this.contentDescription = counterContentDescription })
        },
        keyboardOptions = keyboardOptions,
        singleLine = maxLines == 1,
        maxLines = maxLines,
    )
}
