/*
 * Packs many receiver methods into one single-argument function. The receiver and mode are fixed
 * at construction. Invoke casts both the receiver and the input to the types that mode expects,
 * then calls the matching method. Branches that call a method without a useful result return Unit,
 * so every mode yields a value. A receiver or input of the wrong type for the mode fails at the
 * cast with ClassCastException.
 */
package app.home.navigation

import app.author.AuthorEntity
import app.author.SpeakerRole
import app.cache.query.AuthorCourseDao
import app.cache.query.BookmarkDao
import app.cache.query.CourseRepository
import app.cache.query.CourseSyncRepository2
import app.cache.query.CourseTagDao
import app.cache.query.CustomNameDao
import app.cache.query.FileEntityStore
import app.cache.query.PlaybackDetailsDao
import app.cache2.CourseAuthorMapper
import app.cache2.CourseOfflineRepository
import app.zenmetro.AuthorsForCoursesKey
import app.zenmetro.MeditationStore
import app.garrafen.editteacher.GarraFenEditTeachersMapper
import app.entity.AuthorForCourseEntity
import app.entity.AuthorForPackEntity
import app.flags.FeatureFlags
import app.home.state.HomeStateViewModel
import app.home.state.LoadedState
import app.home.state.PendingState
import app.library2.BookmarksEvent
import app.library2.BookmarksViewModel
import app.log.ForestTree
import app.reflection2.TeachersResult
import app.scroll.widgets.ScrollToTop
import app.util.optional.Optional2
import kotlin.jvm.internal.FunctionReferenceImpl as o_2

// Bound method reference whose target is selected by mode.
@Suppress("UNCHECKED_CAST")
class ReceiverBridge(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    @JvmField val mode: Int
) : o_2(arity, receiver, owner, name, signature, flags), (Any?) -> Any? {

    override fun invoke(input: Any?): Any? = when (mode) {
        // Ten modes share one action: the receiver is a ForestTree, and the input, which may be
        // null, is logged as a Throwable.
        0, 1, 2, 4, 6, 7, 8, 10, 23, 24 -> {
            (receiver as ForestTree).errorThrowable(input as Throwable?)
            Unit
        }
        3 -> (receiver as GarraFenEditTeachersMapper).map(input as TeachersResult)
        5 -> {
            (receiver as BookmarksViewModel).onEvent(input as BookmarksEvent)
            Unit
        }
        // Yields a tab index. A ScrollToTop event resets to the FeatureFlags default. Otherwise it
        // takes selectedIndex from a LoadedState, then from a PendingState, and falls back to 0
        // when d() returns neither.
        9 -> {
            val event = input as Optional2<*>
            val state = (receiver as HomeStateViewModel).state
            if (event.get() is ScrollToTop) {
                FeatureFlags.instance.defaultIndex()
            } else {
                (state.d() as? LoadedState)?.selectedIndex
                    ?: (state.d() as? PendingState)?.selectedIndex
                    ?: 0
            }
        }
        // Modes 11 to 22 pass a list of string ids to the matching DAO, store or repository call,
        // returning its result for lookups and Unit for deletions.
        11 -> (receiver as AuthorCourseDao).getAuthorCourses(input as List<String>)
        12 -> {
            (receiver as AuthorCourseDao).deleteAuthorCourses(input as List<String>)
            Unit
        }
        13 -> {
            (receiver as BookmarkDao).deleteBookmarks(input as List<String>)
            Unit
        }
        14 -> (receiver as FileEntityStore).getFiles(input as List<String>)
        15 -> (receiver as FileEntityStore).observeFiles(input as List<String>)
        16 -> (receiver as FileEntityStore).findFiles(input as List<String>)
        17 -> {
            (receiver as CustomNameDao).deleteCustomNames(input as List<String>)
            Unit
        }
        18 -> (receiver as CourseSyncRepository2).getCourseSyncs(input as List<String>)
        19 -> (receiver as CourseRepository).getPartialCoursesEntities(input as List<String>)
        20 -> (receiver as PlaybackDetailsDao).getPlaybackDetails2(input as List<String>)
        21 -> {
            (receiver as PlaybackDetailsDao).deletePlaybackDetails(input as List<String>)
            Unit
        }
        22 -> {
            (receiver as CourseTagDao).deleteCourseTags(input as List<String>)
            Unit
        }
        // Turns each course's author rows into AuthorEntity values, keeping only the first row per
        // authorId; a type id that findTypeById doesn't match becomes Speaker. Example: two rows
        // for one author give a single entity built from the first row.
        25 -> (input as Map<String, List<AuthorForCourseEntity>>).mapValues { entry ->
            entry.value.map { item ->
                AuthorEntity(
                    item.author.id,
                    item.author.name,
                    SpeakerRole.findTypeById(item.authorCourse.type) ?: SpeakerRole.Speaker
                )
            }.distinctBy { it.authorId }
        }
        // Same as mode 25 but for packs, with the role read from authorPack.authorRole.
        26 -> (input as Map<String, List<AuthorForPackEntity>>).mapValues { entry ->
            entry.value.map { item ->
                AuthorEntity(
                    item.author.id,
                    item.author.name,
                    SpeakerRole.findTypeById(item.authorPack.authorRole) ?: SpeakerRole.Speaker
                )
            }.distinctBy { it.authorId }
        }
        // Maps the store's observed AuthorsForCoursesKey value through a CourseAuthorMapper bound
        // to this repository and the requested course ids; dbCache must be a MeditationStore.
        27 -> {
            val courseIds = input as List<String>
            val repository = receiver as CourseOfflineRepository
            val dbCache = repository.dbCache
            val query = (dbCache as MeditationStore).observeKey(AuthorsForCoursesKey)
            val fn = CourseAuthorMapper(repository, courseIds)
            query.map(fn)
        }
        // Mode 28 and any mode not listed above both combine file statuses for the given list.
        28 -> (receiver as CourseOfflineRepository).combineFileStatuses(input as List<*>)
        else -> (receiver as CourseOfflineRepository).combineFileStatuses(input as List<*>)
    }
}
