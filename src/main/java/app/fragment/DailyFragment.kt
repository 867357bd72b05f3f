/*
 * Immutable data class for one daily record; id, daily_audio_id, created_at and hash are required,
 * other fields nullable.
 */
package app.fragment

import kotlinx.datetime.Instant

data class DailyFragment(
    val id: String,
    val daily_audio_id: String,
    val image: Url?,
    val created_at: Instant,
    val updated_at: Instant?,
    val font_color_dark: String?,
    val font_color_light: String?,
    val date: Instant?,
    val hash: String
)
