/*
 * Cached settings record whose fields all have defaults, so empty input decodes to timer Off, both
 * flags false and no teachers.
 */
package app.cache.proto

import kotlinx.serialization.Serializable

@Serializable
data class ZenleLorSettingsCacheEntity(
    val sleepTimer: ZenleLorTimerOption = ZenleLorTimerOption.Off,
    val isSleepTimerEnabled: Boolean = false,
    val isDontShowSettingsEnabled: Boolean = false,
    val disabledTeachers: List<String> = emptyList(),
)
