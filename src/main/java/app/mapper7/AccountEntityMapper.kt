/*
 * Reads an entity that pairs a tag with its course link into a CourseTagDataModel. The id, type
 * and value come from the tag part, and the course id comes from the link part. Writing back is
 * not supported.
 */
package app.mapper7

import app.entity.CourseTagWithDetailsEntity
import app.mapping5.DataMapper as EntityMapper2
import data.tag.CourseTagDataModel
import data.tag.TagTypeLookup

class AccountEntityMapper : EntityMapper2<Any, Any> {
    override fun toEntity(model: Any): Any {
        throw UnsupportedOperationException("This operation is not supported")
    }

    override fun toModel(entity: Any): Any {
        entity as CourseTagWithDetailsEntity
        return CourseTagDataModel(
            id = entity.tag.id,
            courseId = entity.courseTag.courseId,
            type = TagTypeLookup.fromId(entity.tag.type),
            value = entity.tag.value
        )
    }
}
