/*
 * Wraps one dark mode setting for caching. A missing value decodes as
 * DarkModeSettingSystemDefault.
 */
package app.cache.proto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("org.quasania.android.cache.model.proto.DarkModeSettingCacheEntity")
data class DarkModeSettingCacheEntity(
    val value: DarkModeSetting = DarkModeSetting.DarkModeSettingSystemDefault
)
