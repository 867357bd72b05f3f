package cacheconfig

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.sp
import androidx.glance.text.FontWeight
import androidx.glance.text.TextStyle
import androidx.glance.unit.ColorProvider

/**
 * The pinned widgets' text styles (Glance), six tiers from the title down. Kotlin callers read the
 * styles through the instance (`labels.alternateCache`), so they are its members.
 */
class CacheConfigs {
    // The size falls per tier: 18, 16, 14, 14, 14, then 12; the weight is medium (500) or normal (400).
    // The first four tiers take the short colour, the last two the medium one.
    val primaryCache: TextStyle = style(CacheDurations.shortDuration, 18, FontWeight.Medium)
    val secondaryCache: TextStyle = style(CacheDurations.shortDuration, 16, FontWeight.Medium)
    val tertiaryCache: TextStyle = style(CacheDurations.shortDuration, 14, FontWeight.Normal)
    val quaternaryCache: TextStyle = style(CacheDurations.shortDuration, 14, FontWeight.Medium)
    val alternateCache: TextStyle = style(CacheDurations.mediumDuration, 14, FontWeight.Normal)
    val fallbackCache: TextStyle = style(CacheDurations.mediumDuration, 12, FontWeight.Normal)

    private fun style(color: Long, size: Int, weight: FontWeight) =
        TextStyle(color = ColorProvider(Color(color.toULong())), fontSize = size.sp, fontWeight = weight)

    companion object {
        @JvmField
        val instance = CacheConfigs()
    }
}
