/*
 * Holds one course as an immutable value. Only id, type and hash are required, and every other
 * field may be null. The created, updated and new-until times are kotlinx Instant values rather
 * than strings.
 */
package app.fragment

import app.api.input.CourseType
import kotlinx.datetime.Instant

data class CourseFragment(
    val id: String,
    val title: String?,
    val subtitle: String?,
    val description: String?,
    val is_free: Boolean?,
    val is_unlocked: Boolean?,
    val audio: AudioFragment2?,
    val image: Image3?,
    val head_image: HeadImage?,
    val type: CourseType,
    val hash: String,
    val shareable: Boolean?,
    val created_at: Instant?,
    val updated_at: Instant?,
    val summary: String?,
    val ephemeral: Boolean?,
    val background_sounds_embedded: Boolean?,
    val new_until: Instant?,
    val packs_info: List<PacksInfo>?,
    val persons_info: List<PersonsInfo>?,
    val background_color: String?,
    val clips: List<Clip>?,
    val pre_session_settings: Boolean?,
    val tags_info: List<TagsInfo>?,
)
