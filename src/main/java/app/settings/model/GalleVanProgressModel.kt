package app.settings.model

import kotlinx.datetime.Instant as Timestamp

/**
 * Every field defaults to null, so GalleVanProgressModel() carries no timestamps at all.
 */
data class GalleVanProgressModel(
    val selfTimer: Timestamp? = null,
    val moment: Timestamp? = null,
    val quote: Timestamp? = null,
    val reflection: Timestamp? = null,
    val daily: Timestamp? = null,
    val caldeLix: Timestamp? = null,
    val reflectionCompletedDate: Timestamp? = null,
    val sleep: Timestamp? = null,
    val sleepCompletedDate: Timestamp? = null
)
