/*
 * Converts sleep settings between the data model, which stores the sleep timer as a raw option
 * value, and the proto cache entity, which stores it as a ZenleLorTimerOption. toEntity resolves
 * the raw value to a SleepTimer option and then to the matching cache option. toModel does the
 * reverse and writes back that option's value, while the other three fields are copied as they
 * are.
 */
package app.belnevio

import app.cache.proto.ZenleLorSettingsCacheEntity
import app.cache.proto.ZenleLorTimerOption
import app.mapping5.EntityMapper
import app.sleep.model.SleepTimer as SleepTimerOption
import org.quasania.android.data.home.sleep.ZenleLorSettingsDataModel

class ZenleLorSettingsEntityMapper : EntityMapper<
        ZenleLorSettingsCacheEntity, ZenleLorSettingsDataModel> {
    /**
     * A round trip keeps any value that matches a SleepTimer option but replaces any other with
     * SixtyMinutes's value, because the lookup falls back before the enum mapping. If several
     * options shared a value, find would pick the first in entries order.
     */
    override fun toEntity(model: ZenleLorSettingsDataModel): ZenleLorSettingsCacheEntity {
        return ZenleLorSettingsCacheEntity(
            sleepTimer = when (
                // Unknown stored timer values fall back to sixty minutes
                SleepTimerOption.entries.find { it.value == model.sleepTimer }
                    ?: SleepTimerOption.SixtyMinutes
            ) {
                // Exhaustive over SleepTimerOption, so a new timer option must be mapped here as
                // well as in toModel.
                SleepTimerOption.Off -> ZenleLorTimerOption.Off
                SleepTimerOption.TenMinutes -> ZenleLorTimerOption.TenMinutes
                SleepTimerOption.FifteenMinutes -> ZenleLorTimerOption.FifteenMinutes
                SleepTimerOption.ThirtyMinutes -> ZenleLorTimerOption.ThirtyMinutes
                SleepTimerOption.FortyFiveMinutes -> ZenleLorTimerOption.FortyFiveMinutes
                SleepTimerOption.SixtyMinutes -> ZenleLorTimerOption.SixtyMinutes
                SleepTimerOption.NinetyMinutes -> ZenleLorTimerOption.NinetyMinutes
                SleepTimerOption.OneHundredTwentyMinutes -> ZenleLorTimerOption.OneHundredTwentyMinutes
                SleepTimerOption.EndOfEpisode -> ZenleLorTimerOption.EndOfEpisode
            },
            isSleepTimerEnabled = model.sleepTimerEnabled,
            isDontShowSettingsEnabled = model.dontShowSettings,
            disabledTeachers = model.disabledTeachers
        )
    }

    /**
     * The when covers every ZenleLorTimerOption, so adding a cache option stops this compiling
     * until it is mapped; the result is stored back as the option's raw value.
     */
    override fun toModel(entity: ZenleLorSettingsCacheEntity): ZenleLorSettingsDataModel {
        return ZenleLorSettingsDataModel(
            sleepTimer = when (entity.sleepTimer) {
                ZenleLorTimerOption.Off -> SleepTimerOption.Off
                ZenleLorTimerOption.TenMinutes -> SleepTimerOption.TenMinutes
                ZenleLorTimerOption.FifteenMinutes -> SleepTimerOption.FifteenMinutes
                ZenleLorTimerOption.ThirtyMinutes -> SleepTimerOption.ThirtyMinutes
                ZenleLorTimerOption.FortyFiveMinutes -> SleepTimerOption.FortyFiveMinutes
                ZenleLorTimerOption.SixtyMinutes -> SleepTimerOption.SixtyMinutes
                ZenleLorTimerOption.NinetyMinutes -> SleepTimerOption.NinetyMinutes
                ZenleLorTimerOption.OneHundredTwentyMinutes -> SleepTimerOption.OneHundredTwentyMinutes
                ZenleLorTimerOption.EndOfEpisode -> SleepTimerOption.EndOfEpisode
            }.value,
            sleepTimerEnabled = entity.isSleepTimerEnabled,
            dontShowSettings = entity.isDontShowSettingsEnabled,
            disabledTeachers = entity.disabledTeachers,
        )
    }
}
