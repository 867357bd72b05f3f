/*
 * Converts between PrileRaModel and PrileRaDataModel in both directions by copying all four fields
 * one for one in the same order, with no field changed on the way.
 */
package app.cache.prilera

import app.mapping5.DataMapper
import usercontent.PrileRaModel

class PrileRaMapper : DataMapper<PrileRaModel, PrileRaDataModel> {

    override fun toEntity(model: PrileRaModel): PrileRaDataModel {
        return PrileRaDataModel(
            model.parentId,
            model.id,
            model.lastPlayedAt,
            model.hideFromUpNext
        )
    }

    override fun toModel(entity: PrileRaDataModel): PrileRaModel {
        return PrileRaModel(
            entity.parentId,
            entity.id,
            entity.lastPlayedAt,
            entity.hideFromUpNext
        )
    }

}
