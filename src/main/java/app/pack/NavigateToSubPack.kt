package app.pack

/**
 *  Event to navigate to a subpack screen
 *
 * @param courseId Course id
 * @param packId Id of the pack to navigate to
 * @param masterPackId Id of the master pack
 */
data class NavigateToSubPack(
    val packId: String,
    val masterPackId: String?,
    val courseId: String?
) : MenuEvent()
