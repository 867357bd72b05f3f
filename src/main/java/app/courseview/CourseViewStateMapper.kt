/*
 * Maps a ContentDetailsModel to a ContentDetailsViewItem. It splits authors into speakers and
 * artists, builds session rows for packs, and decides which tabs are shown and which one is
 * selected. It also builds either pack-level DailyContent or single-course CourseContent header
 * data. toViewStateWithPlayback reuses map and, for packs with sessions, rebuilds the session rows
 * with the current playback state passed to the course view model mapper.
 */
package app.courseview

import android.net.Uri
import app.android.context.ViewHelper
import app.author2.AuthorType
import app.category.ContentKind
import app.content.model.AuthorDetails
import app.content.model.ContentDetailsModel
import app.content.model.CourseType
import app.content.model.InstructorRole
import app.content.model.PackType
import app.course4.ContentCategory
import app.mapping6.CourseDomainMapperParams
import app.mapping6.CourseViewModelMapper
import app.notification.internal.FeatureProvider
import app.serialization.ReminderDuration
import contentdetails.ContentDetailsViewItem
import contentdetails.ContentTab
import contentdetails.CourseContent
import contentdetails.DailyContent
import course3.NameJoiner
import app.mapper.Mapper
import org.quasania.android.R
import org.quasania.presentation.common.models.author.AuthorDetailsViewItem
import org.quasania.presentation.playerModeManager.TrackPlaybackState
import java.util.Locale

class CourseViewStateMapper(
    private val courseDomainMapper: CourseViewModelMapper,
    private val namesFormatter: NameJoiner,
) : Mapper<ContentDetailsModel, ContentDetailsViewItem> {
    override fun map(model: ContentDetailsModel): ContentDetailsViewItem {
        val authors_ = model.authors
        // Teachers are listed before Speakers; other roles are left out of this list.
        val speakers = authors_.filter { it.type == InstructorRole.Teacher } +
            authors_.filter { it.type == InstructorRole.Speaker }
        val artists = authors_.filter { it.type == InstructorRole.Artist }
        // Tabs are added in a fixed order (Sessions, Summary, Teachers, Artwork), so the first one
        // added becomes the selected tab. For example, a pack with speakers but no summary or
        // artists yields Sessions and Teachers, with Sessions selected.
        val tabs = mutableListOf<ContentTab>()
        // A null here means the model is treated as a single course further down.
        val packType = model.type as? PackType
        val sessions = if (packType != null) {
            val mappedSessions = ViewHelper.mapDailyItems(courseDomainMapper, packType.pack.courses)
            tabs.add(ContentTab.Sessions)
            mappedSessions
        } else {
            emptyList()
        }
        // The summary decides whether the Summary tab is shown and later becomes the view item's
        // title.
        val phase = model.summary
        if (!phase.isNullOrEmpty()) {
            tabs.add(ContentTab.Summary)
        }

        if (speakers.isNotEmpty()) {
            tabs.add(ContentTab.Teachers)
        }

        if (artists.isNotEmpty()) {
            tabs.add(ContentTab.Artwork)
        }

        val mappedArtists = artists.mapAuthors()
        val mappedSpeakers = speakers.mapAuthors()
        // Summary is selected when no tab was added, i.e. a non-pack model with
        // empty summary, no speakers and no artists.
        val selectedTab = tabs.firstOrNull() ?: ContentTab.Summary

        val contentType = if (packType != null) {
            val pack = packType.pack
            // LESSON and LIFE packs get their own icons; every other kind shares the lotus icon.
            val icon = when (pack.type) {
                ContentKind.LESSON -> R.drawable.ic_book_open_row
                ContentKind.LIFE -> R.drawable.ic_life_row
                else -> R.drawable.ic_lotus_row
            }
            val names = pack.authors.filter { it.type == InstructorRole.Speaker }.map { it.name }
            val authorsName = if (!names.isNullOrEmpty()) {
                namesFormatter.joinNames(names)
            } else {
                ""
            }

            // The pack kind's name is upper-cased with Locale.ROOT, so the lookup does not depend
            // on the device locale.
            val packCategory = pack.type.name
                .uppercase(Locale.ROOT)
                .let { FeatureProvider.findByName(it) }

            DailyContent(
                contentId = pack.id,
                category = packCategory,
                image = icon,
                imageUrl = pack.imageUri?.toString()?.let(Uri::parse),
                title = pack.title.orEmpty(),
                authorsName = authorsName,
                hasAuthors = authorsName.isNotEmpty()
            )
        } else {
            // Any non-pack model is cast to CourseType; another type would throw
            // ClassCastException here.
            val type = model.type as CourseType
            val course = type.course
            val courseSpeakers = course.authors
                .filter { it.type == InstructorRole.Speaker }
                .map { it.name }
            // Course speakers are preferred. When the course has none, speakers of its pack are
            // used, and an empty result gives an empty name with hasAuthors false.
            val authorsName = if (courseSpeakers.isNotEmpty()) {
                courseSpeakers
            } else {
                course.packAuthors
                    .filter { it.type == InstructorRole.Speaker }
                    .map { it.name }
            }.let {
                if (!it.isNullOrEmpty()) {
                    namesFormatter.joinNames(it)
                } else {
                    ""
                }
            }

            // The checks run in order, so a daily course is Daily even if it is also a LIFE pack
            // course or a meditation.
            val contentCategory = when {
                course.dailyDetails.isDaily -> ContentCategory.Daily
                course.packType == ContentKind.LIFE -> ContentCategory.Life
                course.type.isMeditation -> ContentCategory.Meditation
                else -> ContentCategory.Lesson
            }
            CourseContent(
                contentId = course.id,
                category = contentCategory,
                image = course.image?.toString()?.let(Uri::parse),
                packName = course.packTitle,
                packId = course.packId,
                title = course.title,
                authorsName = authorsName,
                hasAuthors = authorsName.isNotEmpty()
            )
        }

        return ContentDetailsViewItem(
            sessions = sessions,
            title = phase,
            speakers = mappedSpeakers,
            artists = mappedArtists,
            availableTabs = tabs,
            selectedTab = selectedTab,
            type = contentType
        )
    }

    override fun reverseMap(viewModel: ContentDetailsViewItem): ContentDetailsModel {
        throw UnsupportedOperationException("This operation is not supported")
    }

    /**
     * An author type name with no matching AuthorType falls back to Speaker.
     */
    private fun List<AuthorDetails>.mapAuthors() = map {
        AuthorDetailsViewItem(
            contentId = it.id,
            name = it.name,
            role = AuthorType.Companion.fromName(it.type.name) ?: AuthorType.Speaker,
            bio = it.bio,
            imageUrl = it.imageUri?.let { image -> Uri.parse(image.toString()) }
        )
    }

    /**
     * Returns the plain mapping when it has no sessions, which covers every non-pack model. For a
     * pack, each course is rebuilt with no reminder and the given playback state, while all other
     * fields are copied from the mapping.
     */
    fun toViewStateWithPlayback(model: ContentDetailsModel, state: TrackPlaybackState?): ContentDetailsViewItem {
        val mappedViewState = map(model)
        if (mappedViewState.sessions.isEmpty()) {
            return mappedViewState
        }

        when (model.type) {
            is PackType -> {
                val type = model.type as PackType
                // Rows are rebuilt from the pack's courses directly, replacing the rows made in
                // map.
                val coursesPlaybackState = type.pack.courses
                    .map { CourseDomainMapperParams(it, ReminderDuration.None, state) }
                    .map(courseDomainMapper::buildViewModel)

                return ContentDetailsViewItem(
                    sessions = coursesPlaybackState,
                    title = mappedViewState.title,
                    speakers = mappedViewState.speakers,
                    artists = mappedViewState.artists,
                    availableTabs = mappedViewState.availableTabs,
                    selectedTab = mappedViewState.selectedTab,
                    type = mappedViewState.type
                )
            }

            else -> return mappedViewState
        }
    }
}
