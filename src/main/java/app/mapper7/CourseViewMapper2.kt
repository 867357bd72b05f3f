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
) : EntityMapper2 {

    /**
     * The model is cast before delegation. A value that is not a CourseDataModel throws
     * ClassCastException here.
     */
    override fun toEntity(model: Any): Any {
        return CourseEntity(
            course = courseViewEntityMapper.modelToEntity(model as CourseDataModel)
        )
    }

    /**
     * The call is logged before throwing, so an unexpected read path leaves a trace. This mapper
     * only writes.
     */
    override fun toModel(entity: Any): Any {
        Logger2.log("Operation not supported")
        throw UnsupportedOperationException("This operation is not supported")
    }
}
