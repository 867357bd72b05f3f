/*
 * Works as a function object. A caller constructs it with a list it already holds, then passes the
 * newly loaded value to invoke. Most branches build an id-keyed map from one side and walk the
 * other, so the output order follows the walked list and unmatched entries are dropped. Both the
 * input and the items are cast without checks, so each type number expects one fixed shape, and a
 * wrong shape fails with ClassCastException when the value is used.
 */
package app.chart2

import app.category.PackModel
import app.collection.CollectionItem
import app.collection.ContentCollectionItem
import app.collection.CourseCollectionItem
import app.collection.TrackedCourseCollectionItem
import app.content.kind.ContentEntry
import app.content.kind.OtherKind
import app.content4.PackContent
import app.content.kind.PackKind
import app.content.kind.PlaylistContent
import app.content.kind.PlaylistKind
import app.content.kind.ProgramContent
import app.content.kind.ProgramKind
import app.content.model.AuthorDetails
import app.content6.ReflectionItemDataModel
import app.course.CourseHelper
import app.course.types.ProgramModel
import course2.CourseModel
import app.course3.CourseDataModel
import app.entity.PlaylistSessionEntity
import app.home.data.CarouselData
import app.home.items.CarouselEntry
import app.home.items.CourseItem
import app.home.items.LinkExternalItem
import app.home.items.LinkInternalItem
import app.home.items.LinkType
import app.home.items.PackItem
import app.home.items.PlaylistItem
import app.journal.ReflectionEntry
import contentinfo.AccessScope
import app.library.ContentItem
import app.pack.PackDetails
import app.playback.AuthorPlayback
import app.playlist2.PlaylistData
import app.program.ProgramDataModel

/**
 * Combines the loaded data passed to [invoke] with the captured [items];
 * [type] selects which mapping is applied.
 */
class ResultMapper(
    val items: List<*>?,
    val type: Int,
) : (Any?) -> Any? {

    constructor(source: Any?, items: List<*>?, type: Int) : this(items, type)

    /**
     * Every branch except 18 dereferences items with !!, so null items throw NullPointerException.
     * In the final branch this happens only once some course passes the first filter.
     */
    override fun invoke(input: Any?): Any? {
        return when (type) {
            0 -> {
                // Example: playbacks (a1, 30) and (a9, 10) with authors [a1] give a single result,
                // a1 with 30 seconds, because a9 has no author and is dropped.
                val authorDetailsList = input as List<AuthorDetails>
                val authorsById = authorDetailsList.associateBy { author -> author.id }
                (items!! as List<AuthorPlayback>).mapNotNull { playback ->
                    authorsById[playback.authorId]?.let { author ->
                        AuthorPlaybackResult(author, playback.playbackDurationSeconds)
                    }
                }
            }
            1 -> {
                val courses = input as List<*>
                // The captured items and the loaded courses are handed to
                // CourseHelper.orderCourses, whose result is returned directly.
                CourseHelper.orderCourses(items!!, courses)
            }
            2 -> {
                val list = input as List<Any?>
                // Appends the loaded list after the captured one, so items [x] and input [y, z]
                // give [x, y, z]. Type 5 does the same.
                items!! + list
            }
            3 -> {
                val courseMap = input as Map<String, CourseDataModel>
                // The result follows the order of items, and ids missing from the map are skipped.
                // An element that is not a String throws ClassCastException.
                items!!.mapNotNull { courseId -> courseMap[courseId as String] }
            }
            4 -> {
                // A course's authors are replaced whenever the map has an entry for its id, even
                // an empty list. Only a missing key keeps the existing authors. Types 8 and 12 do
                // the same.
                val authorMap = input as Map<String, List<AuthorDetails>>
                (items!! as List<CourseDataModel>).map { course ->
                    course.copy(authors = authorMap[course.id] ?: course.authors)
                }
            }
            5 -> {
                val list = input as List<Any?>
                items!! + list
            }
            6 -> {
                // Same lookup as type 3, but for packs keyed by id.
                val packsById = input as Map<String, PackModel>
                items!!.mapNotNull { packId -> packsById[packId as String] }
            }
            7 -> {
                // Same lookup, with the captured values used as pack hashes.
                val packsByHash = input as Map<String, PackModel>
                items!!.mapNotNull { packHash -> packsByHash[packHash as String] }
            }
            8 -> {
                val authorMap = input as Map<String, List<AuthorDetails>>
                (items!! as List<CourseDataModel>).map { course ->
                    course.copy(authors = authorMap[course.id] ?: course.authors)
                }
            }
            9 -> {
                val updatedCourses = input as List<CourseDataModel>
                // If the loaded list repeats an id, associateBy keeps the last course with that
                // id.
                val coursesById = updatedCourses.associateBy { course -> course.id }
                (items!! as List<CollectionItem>).map { item ->
                    val course = item.course()
                    if (course != null) {
                        val updatedCourse = coursesById[course.id] ?: course
                        // Only course-carrying item kinds get the updated course. A
                        // ContentCollectionItem is returned unchanged even when it reports a
                        // course.
                        when (item) {
                            is CourseCollectionItem -> item.copy(course = updatedCourse)
                            is TrackedCourseCollectionItem -> item.copy(course = updatedCourse)
                            is ContentCollectionItem -> item
                        }
                    } else {
                        // Items without a course pass through, so the output always has as many
                        // entries as items.
                        item
                    }
                }
            }
            10 -> {
                // Identical to type 9.
                val updatedCourses = input as List<CourseDataModel>
                val coursesById = updatedCourses.associateBy { course -> course.id }
                (items!! as List<CollectionItem>).map { item ->
                    val course = item.course()
                    if (course != null) {
                        val updatedCourse = coursesById[course.id] ?: course
                        when (item) {
                            is CourseCollectionItem -> item.copy(course = updatedCourse)
                            is TrackedCourseCollectionItem -> item.copy(course = updatedCourse)
                            is ContentCollectionItem -> item
                        }
                    } else {
                        item
                    }
                }
            }
            11 -> {
                // Each playlist id is looked up as a map key first. If that fails, the map values
                // are searched for a matching clientId, so id p7 with no key p7 still resolves to
                // a playlist whose clientId is p7.
                val playlistMap = input as Map<String, PlaylistData>
                (items!! as List<String>).mapNotNull { playlistId ->
                    playlistMap[playlistId]
                        ?: playlistMap.values.find { playlist -> playlist.clientId == playlistId }
                }
            }
            12 -> {
                val authorMap = input as Map<String, List<AuthorDetails>>
                (items!! as List<CourseDataModel>).map { course ->
                    course.copy(authors = authorMap[course.id] ?: course.authors)
                }
            }
            13 -> {
                val list = input as List<CollectionItem>
                // Keyed by item.id(). For duplicate ids the last item wins.
                val itemMap = list.associateBy { item -> item.id() }
                (items!! as List<PlaylistSessionEntity>).mapNotNull { session -> itemMap[session.sessionId] }
            }
            14 -> {
                // The input must be a Triple of packs, content items and programs, in that order.
                val (packs, contentItems, programs) =
                    input as Triple<List<PackDetails>, List<ContentItem>, List<ProgramDataModel>>
                val packsById = packs.associateBy { pack -> pack.id }
                val contentItemsById = contentItems.associateBy { item -> item.id }
                val programsById = programs.associateBy { program -> program.id }
                (items!! as List<ContentEntry>).mapNotNull { entry ->
                    when (entry.kind) {
                        // Each entry kind is looked up in its own map, and entries with no match
                        // become null, which mapNotNull drops.
                        PackKind -> packsById[entry.id]?.let { pack -> PackContent(pack) }
                        // Shared items are left out
                        PlaylistKind -> contentItemsById[entry.id]
                            ?.takeIf { item -> item.scope != AccessScope.Shared }
                            ?.let { item -> PlaylistContent(item) }
                        // OtherKind entries are always dropped.
                        ProgramKind -> programsById[entry.id]?.let { program -> ProgramContent(program) }
                        is OtherKind -> null
                    }
                }
            }
            15 -> {
                val data = input as CarouselData
                val contentItems = data.contentItems
                val packs = data.packs
                val courses = data.courses
                val extraCourses = data.extraCourses
                (items!! as List<CarouselEntry>).mapNotNull { entry ->
                    val contentItem = contentItems.firstOrNull { item -> item.id == entry.id }
                    val pack = packs.firstOrNull { pack -> pack.id == entry.id }
                    val course = courses.firstOrNull { course -> course.id == entry.id }
                    // extraCourses is checked only after courses, so a course found in both lists
                    // comes from courses.
                    val extraCourse = extraCourses.firstOrNull { course -> course.id == entry.id }
                    when {
                        contentItem != null -> PlaylistItem(contentItem, entry.title, entry.subtitle)
                        pack != null -> PackItem(pack, entry.title, entry.subtitle)
                        course != null -> CourseItem(entry.title, entry.subtitle, course, entry.badge)
                        extraCourse != null -> CourseItem(entry.title, entry.subtitle, extraCourse, entry.badge)
                        // An entry that matches no data is kept only if its id equals one of the
                        // LinkType values. A null url becomes an empty string, and anything else
                        // is dropped.
                        entry.id == LinkType.External.value -> LinkExternalItem(
                            entry.title,
                            entry.subtitle,
                            entry.url ?: "",
                            entry.imageUrl,
                            entry.badge,
                        )
                        entry.id == LinkType.Internal.value -> LinkInternalItem(
                            entry.title,
                            entry.subtitle,
                            entry.url ?: "",
                            entry.imageUrl,
                            entry.badge,
                        )
                        else -> null
                    }
                }
            }
            16 -> {
                val programs = input as List<ProgramModel>
                // Converted to a set so that membership checks stay fast and duplicate ids
                // collapse.
                val programIds = items!!.toSet()
                // The output keeps the loaded programs' order, not the order of items, and
                // includes each program whose id is in items.
                programs.filter { program -> program.id in programIds }
            }
            17 -> {
                val updatedReflections = input as List<ReflectionItemDataModel>
                // Keyed by reflection.id(). Entries whose reflectionId has no match are dropped,
                // and order follows the entries.
                val reflectionsById = updatedReflections.associateBy { reflection -> reflection.id() }
                (items!! as List<ReflectionEntry>).mapNotNull { entry -> reflectionsById[entry.reflectionId] }
            }
            18 -> {
                // The only branch that tolerates null items: it pairs the items, possibly null,
                // with the loaded count.
                val smartDownloadedFilesCount = input as Int
                // Example: items [a] and input 3 give Pair([a], 3).
                Pair(items, smartDownloadedFilesCount)
            }
            else -> {
                // Keeps courses that are both smart-downloaded and moments, then removes those
                // whose id appears in items. Example: courses c1 and c2 both qualify and items
                // [c2], so the result is [c1].
                val downloadedCourses = input as List<CourseModel>
                downloadedCourses
                    .filter { course -> course.isSmartDownloaded && course.isMoment }
                    .filter { course -> !(items!! as List<String>).contains(course.id) }
            }
        }
    }
}
