/*
 * Wraps one callback so it can act as an event handler or as a popup position provider. To place a
 * popup it reads an IntOffset from the callback, adds it to the anchor's top-left corner and
 * passes each axis through TimelineStep with the popup and window sizes. To handle an event it
 * checks the event's type against kind and then runs the callback, discarding its result.
 */
package app.coroutines.action

import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntRect
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.window.PopupPositionProvider
import app.commoncontent.CommonContentEvent
import app.contentwrapper.ContentEventWrapper
import app.flow.Event
import app.flow.EventHandler
import app.popup.TimelineStep

class CallbackEventHandler(private val kind: Int, private val dismissAction: () -> Any?) : EventHandler, PopupPositionProvider {
    override fun calculatePosition(
        anchorBounds: IntRect,
        windowSize: IntSize,
        layoutDirection: LayoutDirection,
        popupContentSize: IntSize
    ): IntOffset {
        // The callback supplies the popup's offset from the anchor.
        val value = dismissAction() as IntOffset
        // The horizontal call gets whether layout is left-to-right; the vertical call always gets
        // true.
        return IntOffset(
            TimelineStep(
                anchorBounds.left + value.x, popupContentSize.width, windowSize.width,
                layoutDirection == LayoutDirection.Ltr
            ),
            TimelineStep(
                anchorBounds.top + value.y, popupContentSize.height, windowSize.height, true
            )
        )
    }

    override fun handleEvent(event: Event) {
        // Kind 0 expects DismissDialog, 2 expects ContentEventWrapper and any other kind
        // CommonContentEvent; an event of another type throws ClassCastException before the
        // callback runs.
        when (kind) {
            0 -> {
                event as DismissDialog
                dismissAction()
            }
            2 -> {
                event as ContentEventWrapper
                dismissAction()
            }
            else -> {
                event as CommonContentEvent
                dismissAction()
            }
        }
    }
}
