/*
 * Immutable holder pairing a course list with a widget's position, id and type tag.
 */
package app.download.settings

data class CourseWidgetResult(
    val courses: List<Any>,
    val widgetPosition: Int,
    val widgetId: String,
    val widgetTypeTag: String
) {
    /**
     * The string is labelled "Result", not with the class name.
     */
    override fun toString(): String =
        "Result(courses=$courses, widgetPosition=$widgetPosition, widgetId=$widgetId, widgetTypeTag=$widgetTypeTag)"
}
