package app.fragment

import app.api.input.Category
import app.api.input.Interval
import app.api.input.ItemType
import kotlinx.datetime.Instant

/**
 * A program with its display data, classification, dates and parts.
 *
 * @property id Unique program identifier
 * @property title Program title
 * @property subtitle Optional secondary text
 * @property description Full description of the program
 * @property summary Brief program overview
 * @property summary_title Title of the summary section
 * @property label Label text shown with the program
 * @property label_until Time until which the label is shown
 * @property is_new_until Time until which the program counts as new
 * @property publish_date Publication date of the program
 * @property auto_play Auto play setting of the program
 * @property category Program category
 * @property type Program type
 * @property interval Program interval
 * @property image Optional image of the program
 * @property completion_screen Optional completion screen configuration
 * @property persons_info People associated with the program
 * @property parts Parts of the program
 *
 * @see Category
 * @see Interval
 * @see CompletionScreen
 */
data class ProgramFragment(
    val id: String,
    val title: String,
    val subtitle: String?,
    val description: String?,
    val summary: String?,
    val summary_title: String?,
    val label: String?,
    val label_until: Instant?,
    val is_new_until: Instant?,
    val publish_date: Instant?,
    val auto_play: Boolean,
    val category: Category,
    val type: ItemType,
    val interval: Interval,
    val image: Image5?,
    val completion_screen: CompletionScreen?,
    val persons_info: List<PersonsInfo>?,
    val parts: List<Any?>?
)
