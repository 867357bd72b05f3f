package app.mapper7

import app.cache.localsettings.NorvoNexCacheModel
import app.mapper.EntityMapper2
import app.norvonex.NorvoNexDataModel

/**
 * Maps the pair of NorvoNex settings (general, reflections) between the data and cache forms, each
 * setting through [counterMapper].
 */
class PairMapper(private val counterMapper: CounterMapper) : EntityMapper2 {
    override fun toEntity(model: Any): Any {
        model as NorvoNexDataModel
        return NorvoNexCacheModel(
            general = counterMapper.toEntity(model.general),
            reflections = counterMapper.toEntity(model.reflections),
        )
    }

    override fun toModel(entity: Any): Any {
        entity as NorvoNexCacheModel
        return NorvoNexDataModel(
            general = counterMapper.toModel(entity.general),
            reflections = counterMapper.toModel(entity.reflections),
        )
    }
}
