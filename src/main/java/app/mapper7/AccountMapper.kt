/*
 * Converts between CourseTagEntity and CourseTagDataModel in both directions. The tag type is
 * stored as its id and read back through TagTypeLookup.fromId.
 */
package app.mapper7

import app.entity.CourseTagEntity
import app.mapper.EntityMapper2
import data.tag.CourseTagDataModel
import data.tag.TagTypeLookup

class AccountMapper : EntityMapper2 {

    override fun toModel(entity: Any): Any {
        entity as CourseTagEntity
        // No value is passed here or in toEntity, so this mapper carries no tag value in either
        // direction.
        return CourseTagDataModel(
            id = entity.tagId,
            courseId = entity.courseId,
            type = TagTypeLookup.fromId(entity.type)
        )
    }

    override fun toEntity(model: Any): Any {
        model as CourseTagDataModel
        return CourseTagEntity(
            tagId = model.id,
            courseId = model.courseId,
            type = model.type.id
        )
    }
}
