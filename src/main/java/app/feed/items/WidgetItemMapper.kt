/*
 * Converts a home content item and its list position into the view model for one tile, choosing
 * the output type by the item's subtype. Link items copy their text fields and fill empty strings
 * where a value is missing. Pack and course items also work out an icon, access info, a line of
 * speaker names and a header image, and course items additionally format a duration and classify
 * themselves as moment, clip or course. String resources come from the injected reader, joined
 * names from the joiner and durations from the formatter. Only map is supported; reverseMap
 * throws.
 */
package app.feed.items

import android.net.Uri
import app.category.ContentCategory
import app.category.ContentKind
import app.content.model.InstructorRole
import app.content4.ContentItem
import app.content4.ContentType
import app.content4.CourseContent
import app.content4.LinkExternalContent
import app.content4.LinkInternalContent
import app.content4.PackContent
import app.content4.PlaylistContent
import app.home.items.CourseItem
import app.home.items.LinkExternalItem
import app.home.items.LinkInternalItem
import app.home.items.PackItem
import app.home.items.PlaylistItem
import app.mapper.Mapper
import app.mapping6.DurationFormatter
import app.resources2.ResourceReader
import course3.NameJoiner
import java.net.URI
import org.quasania.android.R
import pack.AccessInfo

class WidgetItemMapper(
    private val stringProvider: ResourceReader,
    private val namesFormatter: NameJoiner,
    private val durationFormatter: DurationFormatter
) : Mapper<Params, ContentItem> {

    override fun map(model: Params): ContentItem {
        // Destructuring relies on Params declaring item first and position second.
        val (item, position) = model
        // There is no else branch, so every ContentItem subtype needs a branch here for this to
        // compile.
        return when (item) {
            is LinkExternalItem -> {
                // A null subtitle, caption or link becomes an empty string, and the image URI is
                // parsed only when a URL is present, otherwise it stays null.
                LinkExternalContent(
                    id = item.id,
                    position = position,
                    title = item.title,
                    subtitle = item.subtitle ?: "",
                    caption = item.caption ?: "",
                    deeplink = item.link ?: "",
                    uri = item.imageUrl?.let { Uri.parse(it) }
                )
            }

            is LinkInternalItem -> {
                LinkInternalContent(
                    id = item.id,
                    position = position,
                    title = item.title,
                    subtitle = item.subtitle ?: "",
                    caption = item.caption ?: "",
                    deeplink = item.deeplink ?: "",
                    uri = item.imageUrl?.let { Uri.parse(it) }
                )
            }

            is PackItem -> {
                val pack = item.pack
                // The icon follows the content kind: LESSON gets the open book, LIFE gets the life
                // icon, and any other kind gets the lotus.
                val resId = when (pack.type) {
                    ContentKind.LESSON -> R.drawable.ic_book_open_row
                    ContentKind.LIFE -> R.drawable.ic_life_row
                    else -> R.drawable.ic_lotus_row
                }
                // Only authors with the Speaker role are named; if there are none, the description
                // below is an empty string rather than a joined empty list.
                val instructorsNames = pack.authors
                    .filter { it.type == InstructorRole.Speaker }
                    .map { it.name }
                // Access info is looked up by the pack type's name in upper case, so kind LIFE
                // looks up "LIFE". Packs carry no duration, so duration is "" and duration5 is 0,
                // and long-click is off, unlike courses.
                PackContent(
                    id = pack.id,
                    metaId = pack.id,
                    resourceResId = resId,
                    packInfo = AccessInfo.featureProvider.findByName(pack.type.name.uppercase()),
                    headerImageUrl = if (pack.imageUri != null) {
                        Uri.parse(pack.imageUri.toString())
                    } else {
                        // With no pack image, the first course that has an image supplies the
                        // header; if no course has one, Uri.EMPTY is used rather than null.
                        val imageUrl: URI? =
                            pack.courses.firstOrNull { it.image != null }?.image
                        if (imageUrl != null) Uri.parse(imageUrl.toString()) else Uri.EMPTY
                    },
                    headerTitle = pack.title ?: "",
                    description = if (instructorsNames.isNotEmpty()) {
                        namesFormatter.joinNames(instructorsNames)
                    } else {
                        ""
                    },
                    duration = "",
                    duration5 = 0,
                    isLongClickEnabled = false,
                    caption = item.caption,
                    position = position,
                    isAvailable = pack.isAvailable
                )
            }

            is CourseItem -> {
                val course = item.course
                // A null packType matches neither branch and falls to else, so such a course gets
                // the lotus icon.
                val resId = when (course.packType) {
                    ContentKind.LESSON -> R.drawable.ic_book_open_row
                    ContentKind.LIFE -> R.drawable.ic_life_row
                    else -> R.drawable.ic_lotus_row
                }
                // Without a pack type there is nothing to look up, so access info defaults to
                // MEDITATION.
                val packInfo = if (course.packType != null) {
                    AccessInfo.featureProvider.findByName(course.packType.name.uppercase())
                } else {
                    AccessInfo.MEDITATION
                }
                // duration5 keeps the raw course.duration, and duration holds the same value
                // formatted. metaId is the parent pack's id, whereas packs use their own id for
                // both fields.
                CourseContent(
                    id = course.id,
                    metaId = course.packId,
                    duration5 = course.duration,
                    packInfo = packInfo,
                    isLongClickEnabled = true,
                    duration = DurationFormatter.formatDurationFrom(
                        durationFormatter,
                        course.duration
                    ),
                    headerTitle = course.title,
                    resourceResId = resId,
                    isConversation = course.packCategory == ContentCategory.CONVERSATIONS,
                    description = run {
                        // Course speakers win. Only when the course has none are the pack's
                        // speakers used; for example, a course with no speakers in a pack with two
                        // speakers shows those two joined. With neither, the description is empty.
                        val authorNames =
                            course.authors
                                .filter { it.type == InstructorRole.Speaker }
                                .map { it.name }
                        val packAuthorNames =
                            course.packAuthors
                                .filter { it.type == InstructorRole.Speaker }
                                .map { it.name }
                        when {
                            authorNames.isNotEmpty() -> {
                                namesFormatter.joinNames(authorNames)
                            }

                            packAuthorNames.isNotEmpty() -> {
                                namesFormatter.joinNames(packAuthorNames)
                            }

                            else -> ""
                        }
                    },

                    headerImageUrl = if (item.imageUrl != null) {
                        // The item's own image URL takes precedence over the course's image.
                        Uri.parse(item.imageUrl)
                    } else {
                        // As in the pack branch, a missing course image falls back to Uri.EMPTY.
                        if (course.image != null) Uri.parse(course.image.toString()) else Uri.EMPTY
                    },
                    headerSubtitle = if (course.isMoment) {
                        // Moments show the localized "moment" string, and every other course shows
                        // the label of its access info.
                        stringProvider.getString2(R.string.moment)
                    } else {
                        packInfo.label
                    },
                    type = when {
                        // The checks run in order, so a moment that also has a clip is still typed
                        // Moment.
                        course.isMoment -> ContentType.Moment
                        course.clip != null -> ContentType.Clip
                        else -> ContentType.Course
                    },
                    caption = item.caption,
                    position = position,
                    isAvailable = course.isAvailable
                )
            }

            is PlaylistItem -> {
                val playlist = item.playlist
                // Playlists have no pack or course data. Type and description are fixed string
                // resources, a missing image leaves headerImageUrl null rather than Uri.EMPTY, and
                // the tile is always available.
                PlaylistContent(
                    id = playlist.id,
                    headerImageUrl = playlist.image?.let { Uri.parse(it) },
                    type = stringProvider.getString2(R.string.playlist),
                    headerTitle = playlist.title,
                    description = stringProvider.getString2(R.string.waking_up),
                    caption = item.caption,
                    position = position,
                    isAvailable = true
                )
            }
        }
    }


    /**
     * The view models do not keep enough to rebuild Params, so this direction always fails.
     */
    override fun reverseMap(viewModel: ContentItem): Params {
        throw UnsupportedOperationException("This operation is not supported")
    }
}
