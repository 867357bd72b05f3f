package org.quasania.android.analytics.base

/**
 * Builds properties for a playback position of a media item; duration may be null.
 */
interface MediaPositionEvent {
    fun positionProperties(
        mediaId: Long,
        position: Int,
        duration: Int?
    ): Map<String, Any>
}
