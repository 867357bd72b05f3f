/*
 * Holds the reflections that passed the filter, the start index within that list, and the progress
 * kept for that start.
 */
package app.reflection2

import app.bookmark2.BookmarkedItem

data class ReflectionListResult(
    val reflections: ArrayList<BookmarkedItem>,
    val startIndex: Int,
    val progress: Long
) {
    override fun toString(): String =
        "Result(reflections=$reflections, startIndex=$startIndex, progress=$progress)"
}
