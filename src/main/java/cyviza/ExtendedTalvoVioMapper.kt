/*
 * Converts extended session settings between the nullable data model and the cache entity, whose
 * fields are not nullable. Nulls become defaults on write, and empty strings become null on read.
 */
package cyviza

import app.cache.proto.ExtendedTalvoVioCacheEntity
import org.quasania.android.data.home.practicesettings.extendedmeditationsettings.ExtendedTalvoVioDataModel
import app.mapping5.EntityMapper

class ExtendedTalvoVioMapper : EntityMapper<ExtendedTalvoVioCacheEntity, ExtendedTalvoVioDataModel> {

    /**
     * Null optional fields are stored as "" for names, false for flags and 0 for the countdown,
     * because the entity cannot hold null.
     */
    override fun toEntity(model: ExtendedTalvoVioDataModel): ExtendedTalvoVioCacheEntity {
        return ExtendedTalvoVioCacheEntity(
            durationSeconds = model.durationSeconds,
            eldaViaEnabled = model.eldaViaEnabled,
            eldaViaName = model.eldaViaName ?: "",
            countdownStartingBellEnabled = model.countdownStartingBellEnabled ?: false,
            startingCountdownDurationSeconds = model.startingCountdownDurationSeconds ?: 0,
            startingBellName = model.startingBellName ?: "",
            dontShowSettings = model.dontShowSettings ?: false,
        )
    }

    /**
     * Only the two name strings map back to null when empty. Flags and the countdown keep their
     * stored value, so a null countdownStartingBellEnabled comes back as false and a null
     * countdown duration comes back as 0. A model whose eldaViaName is "" also comes back with
     * null.
     */
    override fun toModel(entity: ExtendedTalvoVioCacheEntity): ExtendedTalvoVioDataModel {
        return ExtendedTalvoVioDataModel(
            durationSeconds = entity.durationSeconds,
            eldaViaEnabled = entity.eldaViaEnabled,
            eldaViaName = entity.eldaViaName.ifEmpty { null },
            countdownStartingBellEnabled = entity.countdownStartingBellEnabled,
            startingCountdownDurationSeconds = entity.startingCountdownDurationSeconds,
            startingBellName = entity.startingBellName.ifEmpty { null },
            dontShowSettings = entity.dontShowSettings,
        )
    }
}
