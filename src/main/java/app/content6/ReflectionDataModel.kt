package app.content6

import app.time.Timestamp

/**
 * Holds reflection items together with the time they stop being valid.
 */
data class ReflectionDataModel(
    val expiryDate: Timestamp,
    val items: ArrayList<ReflectionItemDataModel>
)
