/*
 * Builds a CourseEntity around the result of the injected CourseEntityMapper. Reading back only
 * logs and then throws.
 */
package app.mapper7

import app.course3.CourseDataModel
import app.entity.CourseEntity
import app.log.Logger2
import app.mapping5.DataMapper as EntityMapper2

/**
 * Maps a [CourseDataModel] to a [CourseEntity].
 */
class CourseViewMapper2(
    private val courseViewEntityMapper: CourseEntityMapper,
) : EntityMapper2<CourseDataModel, CourseEntity> {

    override fun toEntity(model: CourseDataModel): CourseEntity {
        // The inner mapper does all the field work; this class adds only the outer wrapper.
        return CourseEntity(courseViewEntityMapper.toEntity(model))
    }

    override fun toModel(entity: CourseEntity): CourseDataModel {
        Logger2.log("Operation not supported")
        throw UnsupportedOperationException("This operation is not supported")
    }
}
