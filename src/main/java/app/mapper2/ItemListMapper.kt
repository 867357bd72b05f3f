/*
 * Converts between a list of teacher models and the teachers cache entity, copying duration, id
 * and name for each item and keeping list order.
 */
package app.mapper2

import app.mapper.EntityMapper2 as EntityMapper

class ItemListMapper : EntityMapper {
    override fun toEntity(model: Any): Any {
        val list = model as List<app.trends.TrendsTeacherModel>
        return app.cache.proto.TrendsTeachersCacheEntity(
            list.map {
                // Arguments are positional, so the order here and in the model constructor must
                // match the declared parameters.
                app.cache.proto.TrendsTeacherEntry(it.playbackDurationSeconds, it.teacherId, it.teacherName)
            }
        )
    }

    override fun toModel(entity: Any): Any {
        val cacheEntity = entity as app.cache.proto.TrendsTeachersCacheEntity
        return cacheEntity.teachers.map {
            app.trends.TrendsTeacherModel(it.playbackDurationSeconds, it.teacherId, it.teacherName)
        }
    }
}
