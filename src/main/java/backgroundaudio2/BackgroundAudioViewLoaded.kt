/*
 * Event telling the view that the background audio preferences view item is ready; events compare
 * and hash by that item alone, so equal items give equal events.
 */
package backgroundaudio2

import flow.ViewEvent

class BackgroundAudioViewLoaded(
    val viewItem: BackgroundAudioPreferencesViewItem
) : ViewEvent {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BackgroundAudioViewLoaded) return false

        if (viewItem != other.viewItem) return false

        return true
    }

    override fun hashCode(): Int {
        return viewItem.hashCode()
    }

    override fun toString(): String {
        return "ViewLoaded(viewItem=$viewItem)"
    }
}
