package app.fragment

import kotlinx.datetime.Instant as Timestamp

/**
 * Nullable fields may be absent in a response; id, daily_audio_id, created_at and hash are always
 * present.
 */
data class DailyFragment(
    val id: String,
    val daily_audio_id: String,
    val image: Url?,
    val created_at: Timestamp,
    val updated_at: Timestamp?,
    val font_color_dark: String?,
    val font_color_light: String?,
    val date: Timestamp?,
    val hash: String
)
