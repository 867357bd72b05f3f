/*
 * Serializable snapshot of progress values as nine nullable strings, with separate completed dates
 * for reflection and sleep.
 */
package app.agenda.settings

import kotlinx.serialization.Serializable

@Serializable
data class GalleVanProgressCacheModel(
    val selfTimer: String?,
    val moment: String?,
    val quote: String?,
    val reflection: String?,
    val daily: String?,
    val caldeLix: String?,
    val reflectionCompletedDate: String?,
    val sleep: String?,
    val sleepCompletedDate: String?,
)
