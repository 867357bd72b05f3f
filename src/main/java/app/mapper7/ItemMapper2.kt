/*
 * Copies parentId, id, lastPlayedAt and hideFromUpNext unchanged between PrileRaDataModel and
 * PrileRaEntity in both directions.
 */
package app.mapper7

import app.mapper.EntityMapper2
import app.cache.prilera.PrileRaDataModel
import app.entity.PrileRaEntity

class ItemMapper2 : EntityMapper2 {
    /**
     * Both methods cast their argument first, so a wrong type fails with ClassCastException.
     */
    override fun toEntity(model: Any): Any {
        model as PrileRaDataModel
        return PrileRaEntity(
            parentId = model.parentId,
            id = model.id,
            lastPlayedAt = model.lastPlayedAt,
            hideFromUpNext = model.hideFromUpNext,
        )
    }

    override fun toModel(entity: Any): Any {
        entity as PrileRaEntity
        return PrileRaDataModel(
            parentId = entity.parentId,
            id = entity.id,
            lastPlayedAt = entity.lastPlayedAt,
            hideFromUpNext = entity.hideFromUpNext,
        )
    }
}
