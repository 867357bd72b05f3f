/*
 * Copies isEnabled directly and converts the duration through DurationMinutesMapper in both
 * directions, so unsupported minute counts such as 20 come back as 0.
 */
package playback.mapper

import app.cache.proto.Setting
import app.norvonex.CounterModel
import app.mapping5.EntityMapper

/** Maps an interlude setting between its domain model and its stored entity */
public class PlaybackSettingMapper(private val durationMapper: DurationMinutesMapper) :
    EntityMapper<CounterModel, Setting> {
    override fun toEntity(model: CounterModel): Setting =
        Setting(
            isEnabled = model.isEnabled,
            duration = durationMapper.toEntity(model.durationMinutes)
        )

    override fun toModel(entity: Setting): CounterModel =
        CounterModel(
            isEnabled = entity.isEnabled,
            durationMinutes = durationMapper.toModel(entity.duration)
        )
}
