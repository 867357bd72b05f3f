/*
 * Suspending pointer-reading scope where implementers supply the size, the latest event and
 * awaitPointerEvent, which suspends until the next event for a pass (Main by default).
 */
package androidx.compose.ui.input.pointer

import androidx.compose.ui.platform.ViewConfiguration
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.IntSize

interface AwaitPointerEventScope : Density {

    val size: IntSize
    val currentEvent: PointerEvent
    val viewConfiguration: ViewConfiguration
    val extendedTouchPadding: DpSize
        get() = DpSize.Zero

    suspend fun awaitPointerEvent(
        pass: PointerEventPass = PointerEventPass.Main
    ): PointerEvent

    /**
     * These default bodies invoke block once and return its result without reading timeMillis.
     */
    suspend fun <T> withTimeout(
        timeMillis: Long,
        block: suspend AwaitPointerEventScope.() -> T
    ): T = block()

    suspend fun <T> withTimeoutOrNull(
        timeMillis: Long,
        block: suspend AwaitPointerEventScope.() -> T
    ): T? = block()
}
