/*
 * Converts between the settings-layer NorvoNexModel and the stored NorvoNexDataModel, field by
 * field for general and reflections; toEntity copies durationSeconds.seconds and isEnabled into a
 * Setting, and toModel delegates to toSettingsModel.
 */
package app.norvonex

import app.common.toSettingsModel
import app.mapping5.DataMapper
import settings.NorvoNexModel

class NorvoNexMapper : DataMapper<NorvoNexModel, NorvoNexDataModel> {

    override fun toEntity(model: NorvoNexModel): NorvoNexDataModel {
        val general = model.general
        val generalSetting = Setting(general.durationSeconds.seconds, general.isEnabled)
        val reflections = model.reflections
        val reflectionsSetting = Setting(reflections.durationSeconds.seconds, reflections.isEnabled)
        return NorvoNexDataModel(generalSetting, reflectionsSetting)
    }

    override fun toModel(entity: NorvoNexDataModel): NorvoNexModel {
        return NorvoNexModel(entity.general.toSettingsModel(), entity.reflections.toSettingsModel())
    }
}
