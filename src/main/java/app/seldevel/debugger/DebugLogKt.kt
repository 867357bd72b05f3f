/*
 * Draws the detail screen for one log message: a copy button, the level and timestamp, a divider
 * and then the message body, all in monospace and coloured by the message type. The whole column
 * scrolls vertically, and its scroll offset also decides how the back button is shown. The back
 * button is emitted after the column in the same parent, and pressing it pops the navigation back
 * stack.
 */
package app.seldevel.debugger

import androidx.compose.foundation.background
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavController
import java.text.SimpleDateFormat
import java.util.Locale
import app.logging2.LogMessage
import log.LogMessageType
import org.quasania.android.R
import theme.LocalPaywallColors

/**
 * Threshold in dp that the column's scroll offset is compared against below.
 */
val rowHeight = 56.dp

@Composable
fun DebugLogEntry(message: LogMessage, navController: NavController) {
    val scrollState = rememberScrollState()
    val theme = LocalPaywallColors.current

    val ctx = LocalContext.current
    val clipboardManager = LocalClipboardManager.current
    val copy = stringResource(id = R.string.seldevel_debugger_log_copy_log)

    // This when is an expression, so it must cover every LogMessageType. ERROR and DEBUG share the
    // footer colour, so those two levels differ only by their level label.
    val textColor = when (message.type) {
        LogMessageType.ERROR -> theme.getFooterColor()
        LogMessageType.WARNING -> theme.colorBorder.value
        LogMessageType.DEBUG -> theme.getFooterColor()
        LogMessageType.INFO -> theme.colorText.value
    }
    val level = stringResource(id = R.string.seldevel_debugger_log_level, message.type.displayName)
    // "HH" is a 24-hour clock, so 13:05 and 01:05 print differently.
    val format = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
    val timestamp = format.format(message.timestamp)

    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(theme.getBackgroundColor(), RectangleShape)
            .verticalScroll(scrollState)
            .padding(16.dp)
    ) {
        // The button label also serves as its accessibility description, and the button is pushed
        // to the right edge of the column.
        TextButton(
            onClick = { copyLogMessage(ctx, clipboardManager, message) },
            modifier = Modifier
                .semantics { contentDescription = copy }
                .align(Alignment.End)
        ) {
            Text(text = copy, color = theme.colorText.value)
        }

        Text(
            text = level,
            color = textColor,
            fontSize = 12.sp,
            fontWeight = FontWeight.SemiBold,
            fontFamily = FontFamily.Monospace
        )

        Text(
            text = stringResource(
                id = R.string.seldevel_debugger_log_timestamp,
                timestamp
            ),
            color = textColor,
            fontSize = 12.sp,
            fontWeight = FontWeight.SemiBold,
            fontFamily = FontFamily.Monospace
        )

        Divider(modifier = Modifier.padding(vertical = 12.dp))

        // The body has its own horizontal scroll state, so long lines stay unwrapped and scroll
        // sideways separately from the column. The string template renders a null message as the
        // text null.
        Text(
            text = "${message.message}",
            modifier = Modifier.horizontalScroll(rememberScrollState()),
            color = textColor,
            fontSize = 12.sp,
            fontWeight = FontWeight.Normal,
            fontFamily = FontFamily.Monospace
        )

        // A zero-size spacer whose bottom padding leaves 16dp after the body.
        Spacer(modifier = Modifier.padding(bottom = 16.dp))
    }

    // True while the content is scrolled by less than one row height
    val isNearTop = with(LocalDensity.current) { scrollState.value.toDp() } < rowHeight
    // Example: at density 2.0, a scroll offset of 100px is 50dp, which is under 56dp, so isNearTop
    // is true. At 120px the offset is 60dp, so it becomes false.
    DebuggerBackButton(
        isNearTop = isNearTop,
        modifier = Modifier.padding(start = 8.dp, top = 12.dp),
        onBack = { navController.popBackStack() }
    )
}
