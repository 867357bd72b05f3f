/*
 * Builds a composable lambda for a flow row in which each item gets its own vertically centred
 * Row. That Row holds the item text and, except after the last item, a separator text.
 */
package app.ui.flow

import androidx.compose.ui.Alignment
import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import modifiers.asSeparator
import modifiers.clickableIfEnabled
import modifiers.taggedWith

/**
 * Content for a flow row that shows [items] separated by ", " and " & " before the last one.
 * Items are clickable only when [onItemClick] is set.
 */
fun flowTagList(
    items: List<String>,
    onItemClick: ((String) -> Unit)?,
    textColor: Color,
    textStyle: TextStyle
): @Composable FlowRowScope.() -> Unit = {
    items.forEachIndexed { index, s ->
        Row(verticalAlignment = Alignment.CenterVertically) {
            // An item and the separator after it share one Row, so the flow row can wrap between
            // items but never between an item and its separator. A click passes the item's own
            // string to onItemClick.
            Text(
                text = s,
                modifier = Modifier
                    .clickableIfEnabled(onItemClick != null) { onItemClick?.invoke(s) }
                    .taggedWith(s),
                color = textColor,
                fontWeight = o3.r_2.j,
                style = textStyle
            )

            // For three items, ", " follows index 0 and " & " follows index 1. A single item gets
            // no separator, and an empty list draws nothing.
            if (index < items.size - 1)
                Text(
                    text = if (index == items.size - 2) " & " else ", ",
                    modifier = Modifier.asSeparator(),
                    color = textColor,
                    style = textStyle
                )
        }
    }
}
