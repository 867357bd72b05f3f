/*
 * Wraps a course model as a content item with a caption and an image.
 */
package app.home.items

import course2.CourseModel

/**
 * Passes course.id to the ContentItem constructor.
 */
data class CourseItem(
    val caption:  String?,
    override val subtitle: String?,
    val course:   CourseModel,
    val imageUrl: String?
) : ContentItem(course.id)
