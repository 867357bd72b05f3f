/*
 * Holds reflection items together with the instant they expire.
 */
package app.content6

import kotlinx.datetime.Instant

data class ReflectionDataModel(
    val expiryDate: Instant,
    val items: ArrayList<ReflectionItemDataModel>
)
