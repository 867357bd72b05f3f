/*
 * Copies a CourseIdentifier field by field to and from its PartialCourseEntity row.
 */
package app.mapper7

import partialcourse.CourseIdentifier
import app.course4.ContentCategory as PartialCourseCategory
import app.entity.PartialCourseEntity
import app.mapper.EntityMapper2

class DownloadMapper : EntityMapper2 {
    /**
     * The category is stored as the enum constant's name, unchanged in case. toModel turns that
     * string back with ContentCategory.fromId, so only strings that fromId accepts can be read
     * back.
     */
    override fun toEntity(model: Any): Any {
        model as CourseIdentifier
        return PartialCourseEntity(
            id = model.id,
            contentId = model.contentId,
            title = model.title,
            description = model.description,
            startTimeMs = model.startTimeMs,
            endTimeMs = model.endTimeMs,
            category = model.category.name,
            createdAt = model.createdAt,
        )
    }

    override fun toModel(entity: Any): Any {
        entity as PartialCourseEntity
        // The category is resolved before the constructor call. What happens for an unknown string
        // is decided by fromId.
        val category = PartialCourseCategory.fromId(entity.category)
        return CourseIdentifier(
            id = entity.id,
            contentId = entity.contentId,
            title = entity.title,
            description = entity.description,
            startTimeMs = entity.startTimeMs,
            endTimeMs = entity.endTimeMs,
            category = category,
            createdAt = entity.createdAt,
        )
    }
}
