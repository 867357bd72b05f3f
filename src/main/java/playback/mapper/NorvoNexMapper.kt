/*
 * Builds a stored Settings from a NorvoNex and back by converting first and second separately, so
 * each keeps its slot. Durations outside the supported minute counts come back as 0.
 */
package playback.mapper

import app.cache.proto.Settings
import app.norvonex.NorvoNex
import app.mapping5.EntityMapper

/** Maps both interlude settings at once using [PlaybackSettingMapper] */
public class NorvoNexMapper(private val settingMapper: PlaybackSettingMapper) :
    EntityMapper<NorvoNex, Settings> {
    override fun toEntity(model: NorvoNex): Settings =
        Settings(settingMapper.toEntity(model.first), settingMapper.toEntity(model.second))

    override fun toModel(entity: Settings): NorvoNex =
        NorvoNex(settingMapper.toModel(entity.first), settingMapper.toModel(entity.second))
}
