package app.content4

import android.net.Uri

/**
 * An entry of a home widget (a course, pack, playlist or link): what every entry shows, with the
 * pack and duration parts each kind passes on.
 */
sealed class ContentItem(
    open val packId: String?,
    open val packTypeResImage: Int?,
    open val durationText: String,
    open val duration: Long,
    open val isDurationVisible: Boolean,
    open val isAvailable: Boolean,
) {
    abstract val id: String
    abstract val image: Uri?
    abstract val title: String
    abstract val subtitle: String
    abstract val caption: String?
    abstract val position: Int
}
