package app.filterbutton

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Button
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.Icon
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics

/**
 * The button that opens a list's filters: its icon, and its text (such as how many filters are set)
 * when there is one; a selected one is filled.
 */
@Composable
fun FilterButton(
    contentDescription: String,
    text: String?,
    testTag: String,
    onClick: () -> Unit,
    icon: Painter,
    iconTint: Color? = null,
    isSelected: Boolean = false,
) {
    val modifier = Modifier.testTag(testTag).semantics { this.contentDescription = contentDescription }
    val content: @Composable RowScope.() -> Unit = {
        Icon(icon, contentDescription = null, tint = iconTint ?: LocalContentColor.current)
        if (!text.isNullOrEmpty()) Text(text)
    }
    // A selected filter button is filled, an unselected one outlined.
    if (isSelected) Button(onClick = onClick, modifier = modifier, content = content)
    else OutlinedButton(onClick = onClick, modifier = modifier, content = content)
}
