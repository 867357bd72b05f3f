package app.mapper

import app.mapping5.EntityMapper

/**
 * The untyped form of [EntityMapper]: mappers that take and return Any and cast at the use site.
 * toEntity turns a model into its stored form, toModel reads it back.
 */
interface EntityMapper2 : EntityMapper<Any, Any> {
    override fun toEntity(model: Any): Any

    override fun toModel(entity: Any): Any

    /** The stored form of [model], or null when there is no model. */
    fun mapToEntity(model: Any?): Any? = model?.let { toEntity(it) }

    fun mapToModels(entities: List<*>): List<Any> = entities.map { toModel(it!!) }

    fun mapToEntities(models: List<*>): List<Any> = models.map { toEntity(it!!) }
}
