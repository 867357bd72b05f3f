package app.model

import datetime.Timestamp

/**
 * promptDisplayDate may be null.
 */
data class MyListPreferencesModel(
    val isEmailPromptEnabled: Boolean,
    val promptDisplayDate: Timestamp?,
)
