package app.wisdom

import o00.k_2

/**
 * Both lists are untyped, so callers must check element types themselves.
 */
data class GarraFenPreferencesModel(
    val disabledTeachers: List<*>,
    val enabledSections: List<*>,
    val index: Int,
    val progress: Long,
    val expiryDate: k_2?
)
