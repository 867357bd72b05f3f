/*
 * Unserialized holder of two untyped lists, an index, progress and an optional expiry.
 */
package app.wisdom

import kotlinx.datetime.Instant

data class GarraFenPreferencesModel(
    val disabledTeachers: List<*>,
    val enabledSections: List<*>,
    val index: Int,
    val progress: Long,
    val expiryDate: Instant?
)
