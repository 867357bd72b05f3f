package app.model5

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * One hit of the content index: the record's id (a course or pack hash, a playlist or person id),
 * its type (Course, Pack, Playlist, Person) and the attributes the result rows show; a course's
 * categories hold its course type.
 */
@Serializable
data class SearchHit(
    val objectID: String,
    val type: String,
    val title: String? = null,
    val subtitle: String? = null,
    val description: String? = null,
    val speakers: String? = null,
    val length: Int = 0,
    @SerialName("pack_hash") val packHash: String? = null,
    @SerialName("is_free") val isFree: Boolean = true,
    val categories: List<String> = emptyList(),
)
