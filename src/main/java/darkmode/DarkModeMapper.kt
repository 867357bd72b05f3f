/*
 * Converts the user's dark mode choice to the proto cache entity that stores it, and back. Each of
 * the three settings maps to exactly one cache value. Both methods take and return Any, so an
 * argument of the wrong type fails at the cast.
 */
package darkmode

import app.cache.proto.DarkModeSettingCacheEntity
import app.mapper.EntityMapper2
import app.model.DarkModeSetting
import app.cache.proto.DarkModeSetting as DarkModeCacheSetting

/** Maps the dark mode setting the user picked to its stored form and back, value for value. */
class DarkModeMapper : EntityMapper2 {
    override fun toEntity(model: Any): Any = DarkModeSettingCacheEntity(
        when (model as DarkModeSetting) {
            DarkModeSetting.USER_SETTINGS -> DarkModeCacheSetting.DarkModeSettingSystemDefault
            DarkModeSetting.ON -> DarkModeCacheSetting.DarkModeSettingOn
            DarkModeSetting.OFF -> DarkModeCacheSetting.DarkModeSettingOff
        }
    )

    /**
     * USER_SETTINGS is stored as the system-default cache value, so toModel(toEntity(x)) returns x
     * for each setting.
     */
    override fun toModel(entity: Any): Any = when ((entity as DarkModeSettingCacheEntity).value) {
        DarkModeCacheSetting.DarkModeSettingSystemDefault -> DarkModeSetting.USER_SETTINGS
        DarkModeCacheSetting.DarkModeSettingOn -> DarkModeSetting.ON
        DarkModeCacheSetting.DarkModeSettingOff -> DarkModeSetting.OFF
    }
}
