/*
 * Stores the email prompt toggle and an optional prompt display instant.
 */
package app.model

import kotlinx.datetime.Instant

data class MyListPreferencesModel(
    val isEmailPromptEnabled: Boolean,
    val promptDisplayDate: Instant?,
)
