@file:JvmName("PlaybackTrackLoop")

package app.compose2

import geometry.Offset
import pointer.PointerChanges
import pointer.PointerEventPass
import pointer.PointerInputChange
import androidx.compose.ui.input.pointer.PointerInputScope

/**
 * In mode 2 the touch slop is scaled by this factor. A slop of 18 gives a threshold of 0.125.
 */
@JvmField
val seekFactor: Float = 0.125f / 18

/**
 * Follows the pointer [trackId] until its accumulated movement passes the touch slop.
 * Returns the change that was consumed by [callback], or null when the gesture ends first.
 */
suspend fun PointerInputScope.trackProgressLoop(
    trackId: Long,
    mode: Int,
    callback: Function2<PointerInputChange, Offset, Unit>,
): PointerInputChange? {
    val initialTrack = currentEvent.changes.firstOrNull { it.id == trackId }
    if (initialTrack == null || !initialTrack.pressed) {
        return null
    }
    // Mode 2 uses a much smaller threshold, so movement is reported almost at once. Every other
    // mode uses the plain touch slop.
    val threshold = if (mode == 2) {
        viewConfiguration.touchSlop * seekFactor
    } else {
        viewConfiguration.touchSlop
    }
    var currentTrackId = trackId
    var totalChange = Offset(0L)
    while (true) {
        val event = awaitPointerEvent(PointerEventPass.Main)
        val change = event.changes.firstOrNull { it.id == currentTrackId }
        if (change == null || change.isConsumed) {
            return null
        }
        if (PointerChanges.wasReleased(change)) {
            // continue with another pointer that is still down
            val pendingTrack = event.changes.firstOrNull { it.pressed } ?: return null
            // The accumulated movement carries over to the new pointer rather than being reset.
            currentTrackId = pendingTrack.id
        } else {
            totalChange += PointerChanges.positionDelta(change, false)
            val distance = totalChange.getDistance()
            var reached = false
            if (distance >= threshold) {
                // the part of the movement beyond the slop
                val overSlop = totalChange - (totalChange / distance) * threshold
                callback.invoke(change, overSlop)
                if (change.isConsumed) {
                    reached = true
                } else {
                    // The callback declined the movement, so accumulation restarts and the slop
                    // must be crossed again.
                    totalChange = Offset(0L)
                }
            }
            if (reached) {
                return change
            }
            // Waits for the Final pass so that a later handler can still claim the change. If one
            // does, this loop gives up.
            awaitPointerEvent(PointerEventPass.Final)
            if (change.isConsumed) {
                return null
            }
        }
    }
}
