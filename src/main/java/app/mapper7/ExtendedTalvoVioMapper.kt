package app.mapper7

import app.mapping5.EntityMapper as EntityMapper2
import app.cache.localsettings.ConfigurationRecord
import org.quasania.android.data.home.practicesettings.extendedmeditationsettings.ExtendedTalvoVioDataModel

/**
 * Maps extended meditation settings to a ConfigurationRecord and back, passing every field
 * positionally in constructor order.
 */
class ExtendedTalvoVioMapper : EntityMapper2<ExtendedTalvoVioDataModel, ConfigurationRecord> {
    override fun toEntity(model: ExtendedTalvoVioDataModel): ConfigurationRecord {
        return model.run {
            // Seven values go in by position, so reordering the ConfigurationRecord constructor
            // silently swaps fields of the same type, such as the two bell names or the two
            // booleans.
            ConfigurationRecord(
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

    override fun toModel(entity: ConfigurationRecord): ExtendedTalvoVioDataModel {
        return entity.run {
            // The read side takes ConfigurationRecord properties positionally too; its seven
            // arguments must stay aligned with the data model's constructor order.
            ExtendedTalvoVioDataModel(
                version,
                content,
                title,
                mapping,
                count,
                items,
                removeDynamicSettings
            )
        }
    }
}
