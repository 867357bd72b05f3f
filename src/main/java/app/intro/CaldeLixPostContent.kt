package app.intro

/**
 * Holds one post content item: its id, title, description, type and position.
 */
data class CaldeLixPostContentDataModel(
    val id: String,
    val title: String,
    val description: String,
    val type: CaldeLixContentType,
    val position: Int,
)
