package app.model

import kotlinx.datetime.Instant as Timestamp

/**
 * promptDisplayDate may be null.
 */
data class MyListPreferencesModel(
    val isEmailPromptEnabled: Boolean,
    val promptDisplayDate: Timestamp?,
)
