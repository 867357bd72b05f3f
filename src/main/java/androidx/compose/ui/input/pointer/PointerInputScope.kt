/*
 * Entry point for pointer input: awaitPointerEventScope runs a block that reads events through
 * AwaitPointerEventScope and returns the block's result.
 */
package androidx.compose.ui.input.pointer

import androidx.compose.ui.platform.ViewConfiguration
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.IntSize

interface PointerInputScope : Density {

    /**
     * By default this reads false and ignores writes.
     */
    var interceptOutOfBoundsChildEvents: Boolean
        get() = false
        set(_) {}
    val size: IntSize
    val viewConfiguration: ViewConfiguration
    val extendedTouchPadding: DpSize
        get() = DpSize.Zero

    suspend fun <R> awaitPointerEventScope(block: suspend AwaitPointerEventScope.() -> R): R
}
