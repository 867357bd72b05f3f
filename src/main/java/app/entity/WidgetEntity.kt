/*
 * Immutable widget description combining a BlockType, TabType and ChatMode with titles, image and
 * background URLs, a deep link and two Boolean flags.
 */
package app.entity

/**
 * Only id, title, position, type, tab, isActive and typeTag lack defaults; subType defaults to
 * ChatMode.None, isHidingProgress to false.
 */
data class WidgetEntity(
    val id: String,
    val title: String,
    val position: Int,
    val subtitle: String? = null,
    val type: BlockType,
    val imageUrl: String? = null,
    val imageTabletUrl: String? = null,
    val backgroundImageLightUrl: String? = null,
    val backgroundImageDarkUrl: String? = null,
    val deepLink: String? = null,
    val hashes: String? = null,
    val tab: TabType,
    val isActive: Boolean,
    val subType: ChatMode = ChatMode.None,
    val isHidingProgress: Boolean = false,
    val typeTag: String,
)
