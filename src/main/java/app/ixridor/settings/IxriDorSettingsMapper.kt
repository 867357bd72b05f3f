/*
 * Translates between the app's settings model and the stored settings data model. It renames
 * fields on the way, turns bell objects into stored names, and turns names back into bells through
 * BellSoundResolver.
 */
package app.ixridor.settings

import app.lookup.BellLookup as BellSoundResolver
import app.mapping5.DataMapper
import app.ixridor.IxriDorSettingsModel
import org.quasania.android.data.home.ixridor.IxriDorSettingsDataModel

class IxriDorSettingsMapper : DataMapper<IxriDorSettingsModel, IxriDorSettingsDataModel> {
    /**
     * Bells are stored by their id so toModel can resolve them back.
     */
    override fun toEntity(model: IxriDorSettingsModel): IxriDorSettingsDataModel {
        return IxriDorSettingsDataModel(
            eldaViaName = model.eldaVia?.id,
            dontShowSettings = model.isDontShowSettingsEnabled,
            startingBellName = model.startingBell?.id,
            eldaViaEnabled = model.isEldaViaEnabled,
            countdownStartingBellEnabled = model.isCountdownEnabled,
            startingCountdownDurationSeconds = model.startingCountdownDurationSeconds,
        )
    }

    /**
     * Stored names become bell objects through BellSoundResolver.fromName. A stored duration of
     * null becomes 0, so null gives 0 while 30 stays 30. The boolean flags copy across under their
     * model names.
     */
    override fun toModel(entity: IxriDorSettingsDataModel): IxriDorSettingsModel {
        return IxriDorSettingsModel(
            eldaVia = BellSoundResolver.fromName(entity.eldaViaName),
            isDontShowSettingsEnabled = entity.dontShowSettings,
            startingBell = BellSoundResolver.fromName(entity.startingBellName),
            isEldaViaEnabled = entity.eldaViaEnabled,
            isCountdownEnabled = entity.countdownStartingBellEnabled,
            startingCountdownDurationSeconds = entity.startingCountdownDurationSeconds ?: 0,
        )
    }
}
