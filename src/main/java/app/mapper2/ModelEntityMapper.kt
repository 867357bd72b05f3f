/*
 * Copies the four percentages of a trends section between the model and its cache entity, field by
 * field, with no rounding or range checks.
 */
package app.mapper2

import app.mapper.EntityMapper2 as EntityMapper

class ModelEntityMapper : EntityMapper {
    override fun toEntity(model: Any): Any {
        val trendModel = model as app.trends.TrendsSectionModel
        // Arguments are positional, so the order practice, theory, life, conversations must stay
        // the same in both directions or values swap without any error.
        return app.cache.proto.TrendsSectionCacheEntity(
            trendModel.practicePercentage,
            trendModel.theoryPercentage,
            trendModel.lifePercentage,
            trendModel.conversationsPercentage
        )
    }

    override fun toModel(entity: Any): Any {
        val cacheEntity = entity as app.cache.proto.TrendsSectionCacheEntity
        return app.trends.TrendsSectionModel(
            cacheEntity.practicePercentage,
            cacheEntity.theoryPercentage,
            cacheEntity.lifePercentage,
            cacheEntity.conversationsPercentage
        )
    }
}
