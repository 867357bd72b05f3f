/*
 * Draws one debugger event's details. DebuggerEventRow fills the screen with a scrolling list of
 * the event's detail items and then adds a back button, passing a flag that is true only while the
 * list is near its top. EventDetailRow renders one title and value as a full-width row that copies
 * the value on tap, followed by a divider. A single list state ties together the scroll position,
 * the scroll indicator and the button flag.
 */
package debugger.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import clipboard.copyToClipboard
import com.bumptech.glide.BackButton
import app.debugger.DebuggerEventItem
import dividers.ItemDivider
import eventdetails.eventDetailsItems
import modifiers.scrollIndicator
import app.navigation9.FragmentHost
import texts.PrimaryText
import texts.SecondaryText

/**
 * Height of one debugger list item, used as the threshold for the first item's scroll offset in
 * the back-button check.
 */
internal val DEBUGGER_ITEM_HEIGHT = 56.dp

@Composable
fun DebuggerEventRow(
    debuggerEventItem: DebuggerEventItem,
    navController: FragmentHost
) {
    // One state drives both the scroll indicator and the back-button check, so they read the same
    // scroll position.
    val debuggerItemVisibilityProgress = rememberLazyListState()
    LazyColumn(
        modifier = Modifier.fillMaxSize().scrollIndicator(debuggerItemVisibilityProgress),
        state = debuggerItemVisibilityProgress
    ) {
        eventDetailsItems(debuggerEventItem)
    }
    val drawableRes = remember {
        derivedStateOf { debuggerItemVisibilityProgress.firstVisibleItemIndex }
    }
    val features = LocalDensity.current
    // the back button stays visible while the first item is scrolled by less than one item height
    val isScrolledNearTop = features.run {
        debuggerItemVisibilityProgress.firstVisibleItemScrollOffset.toDp()
    } < DEBUGGER_ITEM_HEIGHT
    // True only when the first item is at the top and scrolled by under 56dp: an offset of 40dp
    // gives true, and 60dp gives false.
    val plus = drawableRes.value == 0 && isScrolledNearTop
    // Action 0 makes the callback navigate up.
    BackButton(
        DebuggerCallback(navController, 0),
        Modifier.padding(start = 8.dp, top = 12.dp),
        plus
    )
}

@Composable
fun EventDetailRow(
    data: LazyItemScope,
    title: String,
    value: String
) {
    val clipboardManager = LocalClipboardManager.current
    val fragment = LocalContext.current
    // The item scope lets the row fill the list's width, and a tap copies the value, not the
    // title.
    Row(
        modifier = with(data) { Modifier.fillParentMaxWidth() }
            .clickable(
                onClick = { copyToClipboard(fragment, clipboardManager, value) }
            )
            .padding(horizontal = 20.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Column(
            modifier = Modifier
                .weight(1f)
                .padding(vertical = 20.dp),
            verticalArrangement = Arrangement.Center
        ) {
            PrimaryText(text = title)
            SecondaryText(text = value)
        }
    }
    ItemDivider()
}
