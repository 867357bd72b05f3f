/*
 * Quotes settings update: active flag plus start and end times as strings.
 */
package app.api.input

data class UpdateQuotesSettingsInput(
    val end_time: String,
    val is_active: Boolean,
    val start_time: String
)
