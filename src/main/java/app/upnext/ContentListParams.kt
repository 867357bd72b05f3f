/*
 * Carries ContentListMapper's input: the widget result, an optional first item id and an optional
 * playback state. Two instances are equal when all three fields are equal.
 */
package app.upnext

import contentwidget.ContentWidgetResult
import org.quasania.presentation.playerModeManager.TrackPlaybackState

class ContentListParams(val result: ContentWidgetResult, val firstItemId: String?, val playbackState: TrackPlaybackState?) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ContentListParams) return false

        if (result != other.result) return false
        if (firstItemId != other.firstItemId) return false
        if (playbackState != other.playbackState) return false

        return true
    }

    /**
     * The hash combines the same three fields with the multiplier 31, and a null field adds 0.
     * This keeps it consistent with equals.
     */
    override fun hashCode(): Int {
        var result1 = result.hashCode()
        result1 = 31 * result1 + (firstItemId?.hashCode() ?: 0)
        result1 = 31 * result1 + (playbackState?.hashCode() ?: 0)
        return result1
    }

    override fun toString(): String {
        // The text is labelled "Params" rather than the class name.
        return "Params(result=$result, firstItemId=$firstItemId, playbackState=$playbackState)"
    }
}
