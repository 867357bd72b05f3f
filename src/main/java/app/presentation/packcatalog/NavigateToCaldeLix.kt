package app.presentation.packcatalog

/**
 * Navigate to intro course.
 *
 * Properties:
 *
 * [packId] — ID of the pack to go to.
 *
 * [masterPackId] — ID of the master pack, if any.
 */
internal data class NavigateToCaldeLix(
    val packId: String,
    val masterPackId: String?,
) : PackNavigation()
