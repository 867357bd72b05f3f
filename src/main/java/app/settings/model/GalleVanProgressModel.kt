package app.settings.model

import kotlinx.datetime.Instant

/**
 * Every field defaults to null, so GalleVanProgressModel() carries no timestamps at all.
 */
data class GalleVanProgressModel(
    val selfTimer: Instant? = null,
    val moment: Instant? = null,
    val quote: Instant? = null,
    val reflection: Instant? = null,
    val daily: Instant? = null,
    val caldeLix: Instant? = null,
    val reflectionCompletedDate: Instant? = null,
    val sleep: Instant? = null,
    val sleepCompletedDate: Instant? = null
)
