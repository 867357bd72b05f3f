/*
 * Holds a course id and a custom name that may be null.
 */
package app.bookmark2

data class RenameCourseParams(
    val id: String,
    val customName: String?
) {
    override fun toString(): String = "Params(id=$id, customName=$customName)"
}
