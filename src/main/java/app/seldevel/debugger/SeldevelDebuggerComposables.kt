/*
 * Renders the debugger screen: a full-screen, scrollable list of log messages from the view model,
 * with a floating back control. One LazyListState drives both the scrollbar and whether the back
 * control is shown, so the control disappears once the list scrolls away from its top. Tapping a
 * row navigates to a detail destination for that message.
 */
package app.seldevel.debugger

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.components.ListItemDivider
import app.coroutine5.CourseViewModel
import app.flow.StyledText
import app.logging2.LogMessage
import app.navigation9.FragmentHost
import app.typography.scaledSp
import app.ui.paywall.LocalPaywallColors
import app.widgets.lazyListScrollbar
import com.bumptech.glide.i_2
import org.quasania.android.R
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * Scroll-offset threshold beyond which the back control hides while the first item is still on
 * screen.
 */
val minDebuggerHeight = 56.dp

@Composable
fun DebuggerScreen(viewModel: CourseViewModel, navController: FragmentHost) {
    val lazyListState = rememberLazyListState()

    // collectAsState recomposes the screen whenever the view model publishes new debugger state,
    // such as a new log list.
    val debuggerState by viewModel.debuggerState.collectAsState()

    // Logs
    LazyColumn(
        modifier = Modifier
            .fillMaxSize()
            .background(LocalPaywallColors.current.primaryColor)
            .lazyListScrollbar(lazyListState),
        state = lazyListState
    ) {
        itemsIndexed(debuggerState.logs) { index, logMessage ->
            LogMessageItem(index, logMessage, navController)
        }
    }

    // derivedStateOf makes readers recompose only when the first visible index changes, not on
    // every pixel scrolled.
    val firstVisibleItemIndex by remember { derivedStateOf { lazyListState.firstVisibleItemIndex } }

    // Shown only while the list is scrolled close to its top
    val isButtonVisible = firstVisibleItemIndex == 0 &&
        with(LocalDensity.current) { lazyListState.firstVisibleItemScrollOffset.toDp() } < minDebuggerHeight

    // Example: with the first item visible and scrolled 30dp, 30 < 56, so the control shows. At
    // 60dp, or with any later item first, it is hidden.
    i_2.g(
        { navController.popBackStack() },
        Modifier.padding(start = 8.dp, top = 12.dp),
        isButtonVisible
    )
}

@Composable
fun LazyItemScope.LogMessageItem(index: Int, logMessage: LogMessage, navController: FragmentHost) {
    Row(
        modifier = Modifier
            .clickable {
                // The whole row is clickable and opens the detail destination carrying this
                // message.
                navController.navigate(DebuggerDestination.Detail(logMessage))
            }
            .fillParentMaxWidth()
            .padding(horizontal = 20.dp)
            .testTag("log-message-$index"),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Column(
            modifier = Modifier
                .weight(1f)
                .padding(vertical = 20.dp),
            verticalArrangement = Arrangement.Center
        ) {
            // Info and Debug share one color, while Error and Warning each get their own. The when
            // must cover every type to compile.
            val color = when (logMessage.type) {
                LogMessage.LogMessageType.Info -> LocalPaywallColors.current.footerColor
                LogMessage.LogMessageType.Error -> LocalPaywallColors.current.colorText
                LogMessage.LogMessageType.Debug -> LocalPaywallColors.current.footerColor
                LogMessage.LogMessageType.Warning -> LocalPaywallColors.current.colorBorder
            }
            // The header shows the type name and a timestamp formatted in the device's default
            // locale. A new SimpleDateFormat is built on each composition.
            StyledText(
                text = stringResource(
                    id = R.string.seldevel_debugger_item_title,
                    logMessage.type.displayName,
                    SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(logMessage.timestamp)
                ),
                color = color,
                fontSize = 12.scaledSp,
                fontWeight = FontWeight.Bold,
                fontFamily = FontFamily.Monospace
            )
            // The body is capped at ten lines so one long log cannot fill the list.
            StyledText(
                text = logMessage.message,
                color = color,
                fontSize = 12.scaledSp,
                fontWeight = FontWeight.Normal,
                fontFamily = FontFamily.Monospace,
                maxLines = 10
            )
        }
    }
    // Emitted after the row, so every item, including the last, ends with a divider.
    ListItemDivider()
}
