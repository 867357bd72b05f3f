/*
 * ContentDestination holding a title and a Home analytics source; both must match for equality.
 */
package app.globalactions

import org.quasania.presentation.analytics.Home

class UpNext(
    val title: String,
    val source: Home,
) : ContentDestination() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UpNext) return false

        if (title != other.title) return false
        if (source != other.source) return false

        return true
    }

    override fun hashCode(): Int {
        // Title hash first, then 31 * result + source hash, matching the field order used in
        // equals.
        var result = title.hashCode()
        result = 31 * result + source.hashCode()
        return result
    }

    override fun toString(): String {
        return "UpNext(title=$title, source=$source)"
    }
}
