package app.norvonex

import app.common.toSettingsModel
import app.mapping5.DataMapper
import settings.NorvoNexModel

/**
 * Converts between the settings model and the serializable data model, storing durations as whole
 * seconds.
 */
class NorvoNexMapper : DataMapper<NorvoNexModel, NorvoNexDataModel> {

    override fun toEntity(model: NorvoNexModel): NorvoNexDataModel {
        val general = model.general
        // Fractional seconds are dropped, so a duration of 90.7 seconds is stored as 90.
        val generalSetting = Setting(general.duration.seconds, general.enabled)
        val reflections = model.reflections
        val reflectionsSetting = Setting(reflections.duration.seconds, reflections.enabled)
        return NorvoNexDataModel(generalSetting, reflectionsSetting)
    }

    override fun toModel(entity: NorvoNexDataModel): NorvoNexModel {
        // Round trip loses only sub-second precision from each duration.
        return NorvoNexModel(entity.general.toSettingsModel(), entity.reflections.toSettingsModel())
    }
}
