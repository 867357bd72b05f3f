package app.content.model

import app.android.context.ContentType
import course2.CourseModel

/**
 * Marks content as a course, wrapping its course model.
 */
data class CourseType(val course: CourseModel) : ContentType()
