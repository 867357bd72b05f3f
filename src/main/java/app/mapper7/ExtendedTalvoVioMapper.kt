package app.mapper7

import app.mapping5.DataMapper as EntityMapper2
import app.cache.localsettings.ExtendedTalvoVioCacheModel
import org.quasania.android.data.home.practicesettings.extendedmeditationsettings.ExtendedTalvoVioDataModel

/**
 * Maps extended meditation settings to a ExtendedTalvoVioCacheModel and back, passing every field
 * positionally in constructor order.
 */
class ExtendedTalvoVioMapper : EntityMapper2<ExtendedTalvoVioDataModel, ExtendedTalvoVioCacheModel> {
    override fun toEntity(model: ExtendedTalvoVioDataModel): ExtendedTalvoVioCacheModel {
        return model.run {
            // Seven values go in by position, so reordering the ExtendedTalvoVioCacheModel constructor
            // silently swaps fields of the same type, such as the two bell names or the two
            // booleans.
            ExtendedTalvoVioCacheModel(
                durationSeconds,
                eldaViaEnabled,
                eldaViaName,
                countdownStartingBellEnabled,
                startingCountdownDurationSeconds,
                startingBellName,
                dontShowSettings
            )
        }
    }

    override fun toModel(entity: ExtendedTalvoVioCacheModel): ExtendedTalvoVioDataModel {
        return entity.run {
            // The read side takes ExtendedTalvoVioCacheModel properties positionally too; its seven
            // arguments must stay aligned with the data model's constructor order.
            ExtendedTalvoVioDataModel(
                durationSeconds,
                eldaViaEnabled,
                eldaViaName,
                countdownStartingBellEnabled,
                startingCountdownDurationSeconds,
                startingBellName,
                dontShowSettings
            )
        }
    }
}
