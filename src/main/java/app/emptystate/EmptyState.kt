/*
 * Lays out an empty-state panel: the title in the given style, the description, then an action
 * button tagged for tests.
 */
package app.emptystate

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.TextStyle
import app.button.ButtonStyle

/**
 * A panel that says there is nothing to show: its title, a description and one action button.
 */
@Composable
fun EmptyState(
    modifier: Modifier = Modifier,
    title: String,
    titleStyle: TextStyle,
    contentPadding: PaddingValues,
    backgroundColor: Color,
    description: String,
    actionText: String,
    actionTestTag: String,
    onActionClick: () -> Unit,
    buttonStyle: ButtonStyle,
) {
    // The caller's modifier comes first. The background is set before the padding, so its color
    // also fills the padded edge.
    Column(modifier.fillMaxWidth().background(backgroundColor).padding(contentPadding)) {
        Text(title, style = titleStyle)
        Text(description)
        // Only the button gets the test tag.
        val buttonModifier = Modifier.testTag(actionTestTag)
        // The style picks the button: Core draws a Material 3 Button labelled with actionText that
        // calls onActionClick.
        when (buttonStyle) {
            ButtonStyle.Core -> Button(onClick = onActionClick, modifier = buttonModifier) { Text(actionText) }
        }
    }
}
