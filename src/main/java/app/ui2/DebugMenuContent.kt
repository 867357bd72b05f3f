/*
 * Builds composable lambdas for parts of the debugger UI instead of composing directly, and types
 * each one with the receiver scope of the container that will run it. EventIndicatorContent draws
 * a themed rounded pill with an event's icon and label, faded by an alpha state. DebugMenuContent
 * emits one dropdown item per option with a label that depends on selection. AnimatedContentItem
 * attaches an effect and a remembered scope to one target state before it runs the caller's
 * content.
 */
package app.ui2

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import callbacks.MenuCallback
import event.EventItem
import icons.eventContentDescriptionRes
import icons.eventIconRes
import menu.MenuHandler
import menu.MenuItemContent
import menu.OptionLabelProvider
import model.MenuOption
import theme.DebuggerTheme

// Small pill with the event's icon and label
fun EventIndicatorContent(
    requester: i0.d_2,
    theme: DebuggerTheme,
    alpha: State<Float>,
    item: EventItem,
): @Composable AnimatedVisibilityScope.() -> Unit = {
    Row(
        modifier = i0.d_2.c(
            requester,
            Modifier
                .padding(2.dp)
                .shadow(2.dp, RoundedCornerShape(6.dp), clip = true)
                .clip(RoundedCornerShape(6.dp))
                .background(theme.surfaceColor, RectangleShape)
                .alpha(alpha.value)
                .padding(start = 8.dp, top = 2.dp, end = 8.dp, bottom = 2.dp),
        ),
        horizontalArrangement = Arrangement.spacedBy(4.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The icon and its accessibility text both come from item.type, and the icon tint uses the
        // same onSurfaceColor as the label.
        Image(
            painter = painterResource(eventIconRes(item.type)),
            contentDescription = LocalContext.current.getString(eventContentDescriptionRes(item.type)),
            modifier = Modifier.size(14.dp),
            colorFilter = ColorFilter.tint(theme.onSurfaceColor),
        )
        Text(
            text = item.label,
            color = theme.onSurfaceColor,
            fontSize = 12.sp,
        )
    }
}

/**
 * Items are emitted in list order, so an empty list gives an empty column; options that share an
 * id are all shown as selected when content matches that id.
 */
fun DebugMenuContent(
    items: List<MenuOption>,
    content: String?,
    callback: MenuHandler,
    state: h1.b1_2,
): @Composable ColumnScope.() -> Unit = {
    for (option in items) {
        // For example, with content "b" and options whose ids are "a", "b" and "c", only the
        // second item is selected.
        val selected = content == option.id
        // Keyed on option and selected, so the label state is rebuilt only when this slot's
        // option or its selection changes.
        val labelState = remember(option, selected) { derivedStateOf(OptionLabelProvider(option, selected, 0)) }
        // Each click goes through a MenuCallback built from the handler, this option and the
        // shared state, while the row's content reads the remembered labelState.
        DropdownMenuItem(
            onClick = MenuCallback(callback, option, state, 4),
            content = MenuItemContent(labelState),
        )
    }
}

/**
 * The receiver must be an x.x_2 or the cast below throws ClassCastException; the effect is
 * registered and rootScope.e.m is called with targetState before content runs with a scope
 * remembered once for this slot.
 */
fun AnimatedContentItem(
    currentlyVisible: w1.q_2,
    targetState: Any?,
    rootScope: x.p_2,
    content: @Composable AnimatedContentScope.(Any?) -> Unit,
): @Composable AnimatedVisibilityScope.() -> Unit = {
    val onDispose = remember(currentlyVisible, targetState, rootScope) {
        // This is remembered on all three inputs, so DisposableEffect keeps the same effect object
        // across recompositions and restarts it only when an input or the visibility scope used as
        // its key changes.
        a4.f_2(currentlyVisible, targetState, rootScope, 12)
    }
    DisposableEffect(this, onDispose)
    rootScope.e.m(targetState, (this as x.x_2).a)
    val scope = remember { x.i_2() }
    content(scope, targetState)
}
