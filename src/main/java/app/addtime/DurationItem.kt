/*
 * A selectable duration entry holding its index, its length in seconds and its display texts,
 * which are passed to the ListItem base. Equality and hash use all four values, so view items
 * holding equal entries compare equal.
 */
package app.addtime

import app.ui.list.ListItem

class DurationItem(
    val index: Int,
    val durationInSeconds: Int,
    override val title: String,
    override val contentDescription: String
) : ListItem(title, contentDescription) {

    
    companion object {
        /**
         * OFF is the zero-second choice at the head of every list and the fallback selection; its
         * texts are fixed rather than read from resources.
         */
        val OFF = DurationItem(0, 0, "Off", "Off")
    }

    fun displayTitle(): String {
        return title
    }

    fun displayContentDescription(): String {
        return contentDescription
    }

    
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DurationItem) {
            return false
        } else {
            return title == other.title && contentDescription == other.contentDescription && index == other.index && durationInSeconds == other.durationInSeconds
        }
    }

    
    override fun hashCode(): Int {
        var result: Int
        result = title.hashCode()
        result = 31 * result + contentDescription.hashCode()
        result = 31 * result + index.hashCode()
        result = 31 * result + durationInSeconds.hashCode()
        return result
    }

    
    override fun toString(): String {
        return "DurationItem(title=" + title + ", contentDescription=" + contentDescription + ", index=" + index + ", durationInSeconds=" + durationInSeconds + ")"
    }
}
