/*
 * Builds the library collection screen's view item from the domain collection params. Each
 * collection entry is mapped by its kind. Series go through the pack and row mappers and get color
 * and label rules. Sessions go through the course and row mappers and get a new tag. Playlists go
 * through the playlist mapper. The mapped sessions are then narrowed to the selected content
 * category. A filter is built from the distinct content kinds of series and sessions, and it is
 * shown only when there are at least two kinds. Only forward mapping is supported.
 */
package library.mapping

import app.mapping6.ContentViewModelMapper
import app.mapping6.CourseDomainMapperParams
import app.mapping6.CourseViewModelMapper
import app.mapping6.PlayableViewItemMapper
import app.mapping6.PlaylistParams
import app.cache.query.PlaylistParamsMapper
import app.collection.model.PlaylistItem
import app.collection.model.SeriesItem
import app.collection.model.SessionItem
import app.collection.view.CollectionDomainMapperParams
import app.home.items.CollectionSubtype
import app.collection.view.CollectionViewItem
import app.collection.view.Filter
import app.collection.view.FilterItem
import app.collection.view.Playlist
import app.collection.view.Series
import app.collection.view.Session
import app.colors.ColorUtils
import app.colors.Palette
import app.contentdomain.ContentCategory
import app.datetime.ClockHelper
import app.mapper.Mapper
import fenvevia.FenveViaMapper
import app.strings.StringProvider

import org.quasania.android.R

class LibraryScreenMapper(
    private val courseDomainMapper: CourseViewModelMapper,
    private val sessionRowDomainMapper: PlayableViewItemMapper,
    private val packDomainMapper: ContentViewModelMapper,
    private val playlistDomainMapper: PlaylistParamsMapper,
    private val fenveViaDomainMapper: FenveViaMapper,
    private val colorMapper: ColorStringMapper,
    private val stringProvider: StringProvider,
    private val dateTimeHelper: ClockHelper
) : Mapper<CollectionDomainMapperParams, CollectionViewItem> {
    override fun map(model: CollectionDomainMapperParams): CollectionViewItem {
        val collection = model.model
        val selectedKind = model.selectedKind
        val subTypeString = model.subType?.name
        // The subtype name is matched case-insensitively against the enum entries, and a null or
        // unknown name falls back to Standard.
        val subType = CollectionSubtype.entries.firstOrNull { it.name.equals(subTypeString, ignoreCase = true) }
            ?: CollectionSubtype.Standard

        // This is declared var because the category filter below may replace the list; the order
        // follows collection.items.
        var items = collection.items.map { item ->
            when (item) {
                is SeriesItem -> {
                    val domainModel =
                        packDomainMapper.toPackModel(item.course)
                    val baseRow =
                        this.fenveViaDomainMapper.toViewItem(domainModel)
                    // For the QA subtype only, totalSessions is replaced with a plural string
                    // built from the pack's course count, so a pack of 3 courses uses the plural
                    // form for 3.
                    val sessionCount = domainModel.courses.size
                    val rowViewItem = if (subType == CollectionSubtype.QA) {
                        baseRow.copy(
                            totalSessions = stringProvider.getPluralString(
                                R.plurals.my_library_v3_total_sessions,
                                sessionCount,
                                sessionCount
                            )
                        )
                    } else {
                        baseRow
                    }

                    // A missing hex value falls back to the palette default, and so does one that
                    // fails to parse, because parseColor returns null on failure.
                    val color = item.course.colorHex?.let {
                        colorMapper.parseColor(it)
                    } ?: ColorUtils.toArgb(Palette.defaultColor)
                    // The item's own label wins when it is not blank. Otherwise the course label
                    // is used, but only when the course date is today. In every other case the
                    // label is empty.
                    val label = item.label.takeIf { it.isNotBlank() }
                        ?: item.course.label?.takeIf {
                            item.course.date?.let { date -> dateTimeHelper.isToday(date) } == true
                        }
                        .orEmpty()
                    Series(rowViewItem, color, label)
                }

                is SessionItem -> {
                    val mappedSessionRowItem =
                        this.courseDomainMapper.mapCourseItem(
                            CourseDomainMapperParams(
                                item.session,
                                trackPlaybackState = model.trackPlaybackState
                            )
                        )
                    val sessionRowItem =
                        this.sessionRowDomainMapper.toRowItem(mappedSessionRowItem)
                    // The tag is shown only when the session's newUntil date is today; a null date
                    // gives an empty tag.
                    val newTag = stringProvider.getString(R.string.new_label)
                    Session(
                        sessionRowItem,
                        if (item.session.newUntil?.let { dateTimeHelper.isToday(it) } == true) newTag else ""
                    )
                }

                is PlaylistItem -> {
                    val playlistViewItem =
                        this.playlistDomainMapper.mapPlaylist(PlaylistParams(item.playlist, null))
                    // This follows the series label rule, but the fallback is the fixed
                    // playlist-new string, gated on the playlist's newUntil being today.
                    val label = item.label.takeIf { it.isNotBlank() }
                        ?: stringProvider.getString(R.string.playlist_new).takeIf {
                            item.playlist.newUntil?.let { date -> dateTimeHelper.isToday(date) } == true
                        }
                        .orEmpty()
                    Playlist(label, playlistViewItem)
                }
            }
        }

        // Only sessions of the selected category stay when a filter is set
        if (selectedKind != null) {
            // If the selected kind names no content category, the list stays unfiltered; series
            // and playlists always pass the filter.
            val category = ContentCategory.entries.firstOrNull { it.name.equals(selectedKind.name, ignoreCase = true) }
            if (category != null) {
                items = items.filter { it !is Session || it.rowItem.category == category }
            }
        }

        // Kinds are taken from the unfiltered collection, so the filter options do not change with
        // the selection; playlists add no kind and duplicates are dropped.
        val kinds = collection.items.mapNotNull { item ->
            when (item) {
                is SeriesItem -> item.course.contentKind
                is SessionItem -> item.session.contentKind
                else -> null
            }
        }.distinct()

        // With zero or one kind the filter is hidden and holds an empty placeholder selection.
        val filter = if (kinds.size <= 1) {
            Filter(false, FilterItem("", ""), emptyList(), collection.title)
        } else {
            val allLabel = stringProvider.getFormattedString(R.string.collection_filter_all, collection.title)
            // The "none" option comes first and is labelled with the collection title, so two
            // kinds give three options.
            val options = listOf(FilterItem("none", allLabel)) + kinds.map { kind ->
                val category = ContentCategory.fromName(kind.name)
                FilterItem(kind.name, category.label)
            }
            // If the selected kind is absent or matches no option, the "none" option is selected.
            val selected = if (selectedKind != null) {
                options.firstOrNull { it.id.equals(selectedKind.name, ignoreCase = true) } ?: options.first()
            } else {
                options.first()
            }
            Filter(true, selected, options, collection.title)
        }

        return CollectionViewItem(
            collection.id,
            collection.title,
            collection.label,
            collection.description,
            items,
            filter,
            subType
        )
    }

    override fun reverseMap(viewModel: CollectionViewItem): CollectionDomainMapperParams {
        throw UnsupportedOperationException("This operation is not supported")
    }
}
