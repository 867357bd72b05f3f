/*
 * Converts sleep settings between the data model and the cache model in both directions. The
 * timer, its enabled flag, the don't-show flag and the disabled teachers are carried over
 * unchanged.
 */
package app.belnevio

import app.mapping5.DataMapper as CacheMapper
import org.quasania.android.cache.localsettings.ZenleLorSettingsCacheModel
import org.quasania.android.data.home.sleep.ZenleLorSettingsDataModel

/**
 * Maps fields positionally into ZenleLorSettingsCacheModel, so their order must match its
 * constructor parameters.
 */
class ZenleLorSettingsCacheMapper : CacheMapper<
        ZenleLorSettingsDataModel, ZenleLorSettingsCacheModel> {
    override fun toEntity(model: ZenleLorSettingsDataModel): ZenleLorSettingsCacheModel {
        return ZenleLorSettingsCacheModel(
            model.sleepTimer,
            model.sleepTimerEnabled,
            model.dontShowSettings,
            model.disabledTeachers
        )
    }

    /**
     * Named arguments map the cache model's is-prefixed flags onto the data model's fields, so
     * this direction does not depend on parameter order.
     */
    override fun toModel(entity: ZenleLorSettingsCacheModel): ZenleLorSettingsDataModel {
        return ZenleLorSettingsDataModel(
            sleepTimer = entity.sleepTimer,
            sleepTimerEnabled = entity.isSleepTimerEnabled,
            dontShowSettings = entity.isDontShowSettingsEnabled,
            disabledTeachers = entity.disabledTeachers
        )
    }
}
