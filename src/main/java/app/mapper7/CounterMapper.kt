/*
 * Maps a duration and an enabled flag to the cached Setting and back. Writing uses named
 * arguments, but reading passes them by position, so toModel depends on CounterModel's constructor
 * order.
 */
package app.mapper7

import app.mapping5.DataMapper as EntityMapper2
import app.cache.localsettings.NorvoNexCacheModel.Setting
import app.norvonex.Setting as CounterModel

class CounterMapper : EntityMapper2<CounterModel, Setting> {
    override fun toEntity(model: CounterModel): Setting {
        return model.run {
            Setting(
                durationSeconds = duration,
                isEnabled = enabled
            )
        }
    }

    override fun toModel(entity: Setting): CounterModel {
        return entity.run {
            CounterModel(
                durationSeconds,
                isEnabled
            )
        }
    }
}
