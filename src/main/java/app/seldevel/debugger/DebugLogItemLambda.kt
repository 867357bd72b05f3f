/*
 * Adds rows to a lazy list for three kinds of data (log messages, debugger events and titled text
 * rows), passing each row the same NavController so that a tap can navigate. No key is given to
 * any item, so items are keyed by their position in the list.
 */
package app.seldevel.debugger

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import events.DebuggerEvent
import eventviews.EventIcon
import eventviews.EventSummary
import app.logging2.LogMessage
import textrows.TextRowItem
import widgets.ListDivider

internal fun LazyListScope.logMessageItems(messages: List<LogMessage>, navController: NavController) {
    itemsIndexed(messages) { index, message ->
        LogMessageItem(index, message, navController)
    }
}

internal fun LazyListScope.eventItems(events: List<DebuggerEvent>, navController: NavController) {
    // The click handler comes before the padding, so the 20dp side insets are clickable too. A
    // ListDivider follows every event row, including the last.
    items(events) { event ->
        Row(
            modifier = Modifier
                .fillParentMaxWidth()
                .clickable { openEventDetails(navController, event) }
                .padding(horizontal = 20.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            EventIcon(event)
            EventSummary(event)
        }
        ListDivider()
    }
}

internal fun LazyListScope.textRowItems(rows: List<Pair<String, Any?>>, navController: NavController) {
    items(rows) { pair ->
        val title = pair.first
        TextRowItem(title, navController)
    }
}
