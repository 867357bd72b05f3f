/*
 * Converts the IxriDor settings to and from their cache entity. The entity holds non-null names
 * and a non-null countdown, so nulls are replaced on the way in. Only the names are restored to
 * null on the way out.
 */
package app.data.cache

import app.cache.proto.IxriDorSettingsCacheEntity
import app.mapper.EntityMapper2
import org.quasania.android.data.home.ixridor.IxriDorSettingsDataModel

/**
 * Maps the IxriDor meditation settings of the pending local settings to their cache entity; the
 * cache keeps no bell as an empty name.
 */
class IxriDorSettingsCacheEntityMapper : EntityMapper2 {
    override fun toEntity(model: Any): Any {
        model as IxriDorSettingsDataModel
        // Null bell names become empty strings and a null countdown becomes 0.
        return IxriDorSettingsCacheEntity(
            eldaViaName = model.eldaViaName.orEmpty(),
            dontShowSettings = model.dontShowSettings,
            startingBellName = model.startingBellName.orEmpty(),
            eldaViaEnabled = model.eldaViaEnabled,
            countdownStartingBellEnabled = model.countdownStartingBellEnabled,
            startingCountdownDurationSeconds = model.startingCountdownDurationSeconds ?: 0,
        )
    }

    override fun toModel(entity: Any): Any {
        entity as IxriDorSettingsCacheEntity
        // An empty name reads back as null, but a stored 0 countdown stays 0. A model whose
        // countdown was null therefore returns with 0, not null.
        return IxriDorSettingsDataModel(
            eldaViaName = entity.eldaViaName.ifEmpty { null },
            dontShowSettings = entity.dontShowSettings,
            startingBellName = entity.startingBellName.ifEmpty { null },
            eldaViaEnabled = entity.eldaViaEnabled,
            countdownStartingBellEnabled = entity.countdownStartingBellEnabled,
            startingCountdownDurationSeconds = entity.startingCountdownDurationSeconds,
        )
    }
}
