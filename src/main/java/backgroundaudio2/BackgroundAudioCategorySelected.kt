/*
 * Event carrying the category the user picked; two events are equal, and hash alike, exactly when
 * their categories are equal, so equality rests on the category view item's own equals.
 */
package backgroundaudio2

import app.backgroundaudio5.BackgroundAudioCategoryViewItem

class BackgroundAudioCategorySelected(
    val category: BackgroundAudioCategoryViewItem
) : BackgroundAudioEvent() {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BackgroundAudioCategorySelected) return false

        if (category != other.category) return false

        return true
    }

    override fun hashCode(): Int {
        return category.hashCode()
    }

    override fun toString(): String {
        return "BackgroundAudioSelected(category=$category)"
    }
}
