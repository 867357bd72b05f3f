/*
 * Converts sleep settings between the stored form, which keeps the timer as an Int, and the model,
 * which keeps it as a SleepTimer entry; the other three fields are passed across as they are.
 */
package app.zenlelor

import app.mapping5.DataMapper
import app.sleep.model.ZenleLorSettingsModel
import app.sleep.model.SleepTimer
import org.quasania.android.data.home.sleep.ZenleLorSettingsDataModel

class ZenleLorSettingsMapper : DataMapper<ZenleLorSettingsDataModel, ZenleLorSettingsModel> {

    override fun toEntity(entity: ZenleLorSettingsDataModel): ZenleLorSettingsModel {
        val value = entity.sleepTimer
        // A stored value matching no entry's value falls back to SixtyMinutes, so toModel then
        // writes SixtyMinutes' value instead.
        val newIsAiSegmentAnnotation1 = SleepTimer.entries.firstOrNull { enum ->
            enum.value == value
        } ?: SleepTimer.SixtyMinutes
        return ZenleLorSettingsModel(
            sleepTimer = newIsAiSegmentAnnotation1,
            isSleepTimerEnabled = entity.sleepTimerEnabled,
            isDontShowSettingsEnabled = entity.dontShowSettings,
            disabledTeachers = entity.disabledTeachers
        )
    }

    override fun toModel(model: ZenleLorSettingsModel): ZenleLorSettingsDataModel {
        return ZenleLorSettingsDataModel(
            sleepTimer = model.sleepTimer.value,
            sleepTimerEnabled = model.isSleepTimerEnabled,
            dontShowSettings = model.isDontShowSettingsEnabled,
            disabledTeachers = model.disabledTeachers
        )
    }
}
