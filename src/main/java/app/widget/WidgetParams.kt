/*
 * Bundles a widget id with an optional playback state as the input to WidgetViewMapper, with value
 * equality over both fields.
 */
package app.widget

import widget2.WidgetId
import org.quasania.presentation.playerModeManager.TrackPlaybackState

class WidgetParams(
    val widgetResult: WidgetId,
    val trackPlaybackState: TrackPlaybackState?
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is WidgetParams) return false
        if (widgetResult != other.widgetResult) return false
        if (trackPlaybackState != other.trackPlaybackState) return false

        return true
    }

    /**
     * Combines both hashes with multiplier 31, and a null state contributes 0, so params that are
     * equal also hash alike.
     */
    override fun hashCode(): Int {
        var result = widgetResult.hashCode()
        result = 31 * result + (trackPlaybackState?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "Params(widgetResult=$widgetResult, trackPlaybackState=$trackPlaybackState)"
    }
}
