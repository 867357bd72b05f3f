/*
 * Holds a course hash, course number and primary-pack flag, all nullable.
 */
package app.fragment

data class Courses_info(
    val course_hash: kotlin.String?,
    val course_number: kotlin.Int?,
    val is_primary_pack: kotlin.Boolean?,
)
