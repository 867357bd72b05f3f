/*
 * Maps the IxriDor settings between their data and cache forms. Each direction casts its untyped
 * argument and copies all six fields by name, so a field added to one form must be added to both
 * classes and both methods, or it is dropped in that direction.
 */
package app.settings

import app.mapper.EntityMapper2
import org.quasania.android.cache.localsettings.IxriDorSettingsCacheModel
import org.quasania.android.data.home.ixridor.IxriDorSettingsDataModel

/**
 * Copies the IxriDor meditation settings between the local settings' data and cache forms, field
 * for field.
 */
class SettingsMapper : EntityMapper2 {
    override fun toEntity(model: Any): Any {
        // A wrong argument type throws ClassCastException at this cast; after it, model is
        // smart-cast for the named copies below.
        model as IxriDorSettingsDataModel
        return IxriDorSettingsCacheModel(
            eldaViaName = model.eldaViaName,
            dontShowSettings = model.dontShowSettings,
            startingBellName = model.startingBellName,
            eldaViaEnabled = model.eldaViaEnabled,
            countdownStartingBellEnabled = model.countdownStartingBellEnabled,
            startingCountdownDurationSeconds = model.startingCountdownDurationSeconds,
        )
    }

    override fun toModel(entity: Any): Any {
        // The reverse cast: only the cache model is accepted here.
        entity as IxriDorSettingsCacheModel
        return IxriDorSettingsDataModel(
            eldaViaName = entity.eldaViaName,
            dontShowSettings = entity.dontShowSettings,
            startingBellName = entity.startingBellName,
            eldaViaEnabled = entity.eldaViaEnabled,
            countdownStartingBellEnabled = entity.countdownStartingBellEnabled,
            startingCountdownDurationSeconds = entity.startingCountdownDurationSeconds,
        )
    }
}
