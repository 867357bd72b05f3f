/*
 * Turns the packs of a content response into ContentItem entries, one per pack and in the
 * response's pack order. Each entry carries its courses, which are mapped through
 * CourseResponseMapper. Courses are found by hash in the given course list. A pack's parent id is
 * turned from a pack id into a pack hash through a lookup built from the same pack list. Bookmark,
 * download, completion and pin state start at false, zero or null, because the response does not
 * carry them.
 */
package content

import app.author.AuthorEntity
import app.content.model.InstructorRole as SpeakerRole
import app.content2.ActivityKind
import app.content2.ContentItem
import app.content2.ScreenKind
import app.course7.CourseResponseMapper
import app.fragment.CourseFragment
import app.fragment.PackFragment
import app.mapper.Mapper
import presentation.encodeSpaces
import presentation.toSpacedWords

/**
 * The content sync's pack mapper (slot 2 of app.course2.CourseBundleMapper): the packs of the
 * content response, given with its courses, each pack with its courses in course-number order.
 * Packs and courses are keyed by their hash, as the courses' pack references are.
 */
class CoursePackResponseMapper(
    private val courseMapper: CourseResponseMapper,
) : Mapper<Pair<List<PackFragment>, List<CourseFragment>>, List<ContentItem>> {

    /**
     * Within each pack, courses are sorted by course_number, and a missing number sorts last as
     * Int.MAX_VALUE. sortedBy is stable, so equal numbers keep their response order. For example,
     * numbers 3, null, 1 come out as 1, 3, null. A course whose hash is not in the course list is
     * dropped, so a pack may end up with fewer courses than its courses_info lists.
     */
    override fun map(from: Pair<List<PackFragment>, List<CourseFragment>>): List<ContentItem> {
        val (packs, courseFragments) = from
        // associateBy keeps the last fragment when two courses share a hash.
        val courses = courseFragments.associateBy { it.hash }
        // Maps each pack id to its hash for the parent lookup. If two packs share an id, the last
        // one wins. A parent id that matches no pack here passes through unchanged, so parentId
        // holds the raw id in that case.
        val hashById = packs.associate { it.id to it.hash }
        // Each mapped course is copied with packId set to this pack's hash and packTitle set to
        // its title. The courses therefore point back at the pack by the same key as the entry's
        // id.
        return packs.map { pack ->
            val packCourses = pack.courses_info.orEmpty()
                .sortedBy { it.course_number ?: Int.MAX_VALUE }
                .mapNotNull { info -> courses[info.course_hash]?.let { courseMapper.map(it) } }
                .map { it.copy(packId = pack.hash, packTitle = pack.title) }
            // duration is the sum of the course durations, with a null counting as 0. For example,
            // 600, null and 300 give 900. kind and screenKind are looked up from the upper-cased
            // raw values.
            ContentItem(
                id = pack.hash,
                parentId = pack.parent_pack_id?.let { hashById[it] ?: it },
                title = pack.title,
                image = pack.image?.imageFragment?.url?.encodeSpaces(),
                kind = ActivityKind.Companion.fromId(pack.category?.rawValue?.uppercase()),
                number = pack.pack_number,
                isAutoPlayVisible = pack.auto_play ?: false,
                courses = packCourses,
                isHidden = false,
                screenKind = ScreenKind.Companion.fromId(pack.type?.rawValue?.uppercase()),
                caldeLixAmount = 0,
                isFinished = false,
                description = pack.description ?: "",
                downloadUrl = "",
                isDisplayingPackImageForCourses = pack.overwrite_course_image ?: false,
                isReadMoreExtended = false,
                thumbnail = pack.image?.imageFragment?.thumbnails?.thumbX1?.encodeSpaces(),
                isCaldeLixPack = false,
                completedAt = null,
                duration = packCourses.sumOf { it.duration ?: 0L },
                finishedCourseDuration = 0L,
                publishDate = pack.publish_date,
                authors = pack.persons_info.orEmpty().map {
                    // SpeakerRole.valueOf throws IllegalArgumentException when the spaced-words
                    // form of the type matches no constant, and that failure aborts the whole map
                    // call.
                    AuthorEntity(it.personId, "", SpeakerRole.valueOf(it.type.rawValue.toSpacedWords()))
                },
                isBookmarked = false,
                bookmarkedAt = null,
                isDownloaded = false,
                downloadedAt = null,
                backgroundColor = pack.background_color,
                carouselColor = pack.carousel_color,
                label = pack.label,
                labelUntil = pack.label_until,
                isPinned = false,
                moreInfo = pack.summary,
            )
        }
    }
}
