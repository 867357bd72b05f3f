package app.fragment

import kotlinx.datetime.Instant as Timestamp

import app.api.input.CourseType

/**
 * Response object of the GraphQL API, as its adapter reads and writes it.
 */
data class CourseData(
    val id: String,
    val title: String?,
    val subtitle: String?,
    val description: String?,
    val isFree: Boolean?,
    val isUnlocked: Boolean?,
    val audio: AudioFragment?,
    val image: CourseImage?,
    val headImage: Image_values?,
    val type: CourseType,
    val hash: String,
    val shareable: Boolean?,
    val createdAt: Timestamp?,
    val updatedAt: Timestamp?,
    val summary: String?,
    val ephemeral: Boolean?,
    val backgroundSoundsEmbedded: Boolean?,
    val newUntil: Timestamp?,
    val packsInfo: List<Any?>?,
    val personsInfo: List<Any?>?,
    val backgroundColor: String?,
    val clips: List<Any?>?,
    val preSessionSettings: Boolean?,
    val tagsInfo: List<Any?>?
)
