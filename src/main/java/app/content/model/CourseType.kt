/*
 * Wraps a CourseModel as one kind of ContentType.
 */
package app.content.model

import course2.CourseModel

data class CourseType(val course: CourseModel) : ContentType()
