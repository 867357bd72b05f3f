package app.content6

import kotlinx.datetime.Instant as Timestamp

/**
 * Holds reflection items together with the time they stop being valid.
 */
data class ReflectionDataModel(
    val expiryDate: Timestamp,
    val items: ArrayList<ReflectionItemDataModel>
)
