/*
 * Tag attached to a course; the secondary constructor sets value to an empty string.
 */
package data.tag

data class CourseTagDataModel(
    val id: String,
    val courseId: String,
    val type: AccountType,
    val value: String
) {

    constructor(
        type: AccountType,
        id: String,
        courseId: String
    ) : this(
        type = type,
        courseId = courseId,
        id = id,
        value = "",
    )
}
