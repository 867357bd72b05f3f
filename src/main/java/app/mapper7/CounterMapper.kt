package app.mapper7

import app.mapping5.EntityMapper as EntityMapper2
import app.cache.localsettings.Setting
import app.norvonex.CounterModel

class CounterMapper : EntityMapper2<CounterModel, Setting> {
    override fun toEntity(model: CounterModel): Setting {
        return model.run {
            // Value and isEnabled go in by position; reading back uses version and content, so the
            // two sides rely on matching positions rather than names.
            Setting(
                value,
                isEnabled
            )
        }
    }

    override fun toModel(entity: Setting): CounterModel {
        return entity.run {
            CounterModel(
                version,
                content
            )
        }
    }
}
