package app.ixridor.settings

import app.mapping5.EntityMapper
import app.ui.compose7.BellSoundResolver
import app.ixridor.IxriDorSettingsModel
import org.quasania.android.data.home.ixridor.IxriDorSettingsDataModel

class IxriDorSettingsMapper : EntityMapper<IxriDorSettingsModel, IxriDorSettingsDataModel> {
    /**
     * Bells are stored by their description so toModel can resolve them back by name.
     */
    override fun toEntity(model: IxriDorSettingsModel): IxriDorSettingsDataModel {
        return IxriDorSettingsDataModel(
            eldaViaName = model.eldaVia?.description,
            dontShowSettings = model.isDontShowSettingsEnabled,
            startingBellName = model.startingBell?.description,
            eldaViaEnabled = model.isEldaViaEnabled,
            countdownStartingBellEnabled = model.isCountdownEnabled,
            startingCountdownDurationSeconds = model.startingCountdownDurationSeconds,
        )
    }

    /**
     * Reverses toEntity; a missing countdown duration becomes 0 seconds.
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
