package app.data.cache

import app.cache.proto.NorvoNexCacheEntity
import app.cache.proto.NorvoNexDuration
import app.mapper.EntityMapper2
import app.norvonex.NorvoNexDataModel
import app.norvonex.Setting

/**
 * Maps the interlude settings of the pending local settings to their cache entity; the cache keeps
 * the length as one of the interlude lengths, any other length as Unspecified (read back as 0).
 */
class NorvoNexCacheEntityMapper : EntityMapper2 {
    override fun toEntity(model: Any): Any {
        model as NorvoNexDataModel
        return NorvoNexCacheEntity(model.general.toCacheSetting(), model.reflections.toCacheSetting())
    }

    override fun toModel(entity: Any): Any {
        entity as NorvoNexCacheEntity
        return NorvoNexDataModel(entity.general.toSetting(), entity.reflections.toSetting())
    }

    private fun Setting.toCacheSetting() =
        NorvoNexCacheEntity.Setting(isEnabled = enabled, durationSeconds = DURATIONS.entries.firstOrNull { it.value == duration }?.key ?: NorvoNexDuration.Unspecified)

    private fun NorvoNexCacheEntity.Setting.toSetting() = Setting(duration = DURATIONS[durationSeconds] ?: 0, enabled = isEnabled)

    private companion object {
        val DURATIONS = mapOf(
            NorvoNexDuration.Five to 5,
            NorvoNexDuration.Ten to 10,
            NorvoNexDuration.Fifteen to 15,
            NorvoNexDuration.Thirty to 30,
            NorvoNexDuration.FortyFive to 45,
            NorvoNexDuration.Sixty to 60,
        )
    }
}
