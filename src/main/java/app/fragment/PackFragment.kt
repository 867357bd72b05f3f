package app.fragment

import app.api.input.CategoryType
import app.api.input.ItemType as ItemType3
import kotlinx.datetime.Instant

/**
 * A content pack that groups several courses.
 *
 * @property id Unique identifier of the pack
 * @property title Pack title
 * @property image Image of the pack
 * @property type Pack type
 * @property pack_number Optional number of the pack
 * @property hash Content hash of the pack
 * @property auto_play Auto play setting of the pack
 * @property description Full description of the pack
 * @property summary Brief summary of the pack
 * @property parent_pack_id Identifier of the parent pack
 * @property overwrite_course_image Whether the pack image overrides the images of its courses
 * @property label Label shown with the pack
 * @property label_until Time until which the label is shown
 * @property publish_date Publication date of the pack
 * @property category Category of the pack
 * @property courses_info Courses of the pack
 * @property persons_info People associated with the pack
 * @property background_color Background color of the pack
 * @property carousel_color Carousel color of the pack
 *
 * @see Courses_info
 * @see PersonsInfo2
 * @see ItemType3
 * @see CategoryType
 */
data class PackFragment(
    val id: String,
    val title: String?,
    val image: Image?,
    val type: ItemType3?,
    val pack_number: Int?,
    val hash: String,
    val auto_play: Boolean?,
    val description: String?,
    val summary: String?,
    val parent_pack_id: String?,
    val overwrite_course_image: Boolean?,
    val label: String?,
    val label_until: Instant?,
    val publish_date: Instant?,
    val category: CategoryType?,
    val courses_info: List<Courses_info>?,
    val persons_info: List<PersonsInfo2>?,
    val background_color: String?,
    val carousel_color: String?
)
