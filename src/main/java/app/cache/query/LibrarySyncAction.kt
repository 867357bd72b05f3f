/*
 * Writes a full library snapshot through EnumConverters when invoked. The snapshot holds courses,
 * packs, authors, moments, quotes, user data, playlists, collections, programs and tags. The two
 * public constructors differ only in parameter order and fix kind at 1 or 0. Kind 0 writes tags,
 * courses, quotes, playlists, collections, programs and user data through direct repository calls,
 * and runs the remaining steps with performBlocking on the repository's database. Any other kind
 * runs nearly every write as a performBlocking step.
 */
package app.cache.query

import androidx.glance.appwidget.protobuf.a1_2
import app.course.download.ConnectionCallable
import app.entity.CourseEntity
import app.entity.UserKind

/**
 * Writes a full library snapshot through [EnumConverters]; [kind] selects the order of the writes.
 */
class LibrarySyncAction private constructor(
    val kind: Int,
    val repo: EnumConverters,
    val packs: ArrayList<*>,
    val courses: ArrayList<*>,
    val entity: CourseEntity?,
    val authors: ArrayList<*>,
    val moments: ArrayList<*>,
    val quotes: ArrayList<*>,
    val playbackDetails: List<*>,
    val bookmarkedEntities: List<*>,
    val customNameEntities: List<*>,
    val playlists: ArrayList<*>,
    val collections: ArrayList<*>,
    val tags: ArrayList<*>,
    val programs: ArrayList<*>
) : Function1<gc.a, Unit> {

    /**
     * Sets kind to 1, so invoke takes the else branch; packs precede courses, and quotes precede
     * playbackDetails.
     */
    constructor(
        repo: EnumConverters,
        packs: ArrayList<*>,
        courses: ArrayList<*>,
        entity: CourseEntity?,
        authors: ArrayList<*>,
        moments: ArrayList<*>,
        quotes: ArrayList<*>,
        playbackDetails: List<*>,
        bookmarkedEntities: List<*>,
        customNameEntities: List<*>,
        playlists: ArrayList<*>,
        collections: ArrayList<*>,
        tags: ArrayList<*>,
        programs: ArrayList<*>
    ) : this(
        1, repo, packs, courses, entity, authors, moments, quotes, playbackDetails, bookmarkedEntities,
        customNameEntities, playlists, collections, tags, programs
    )

    /**
     * Sets kind to 0; here courses precede packs and quotes follow customNameEntities, and since
     * the lists share types, a positional call to the wrong constructor compiles with swapped
     * data.
     */
    constructor(
        repo: EnumConverters,
        courses: ArrayList<*>,
        packs: ArrayList<*>,
        entity: CourseEntity?,
        authors: ArrayList<*>,
        moments: ArrayList<*>,
        playbackDetails: List<*>,
        bookmarkedEntities: List<*>,
        customNameEntities: List<*>,
        quotes: ArrayList<*>,
        playlists: ArrayList<*>,
        collections: ArrayList<*>,
        tags: ArrayList<*>,
        programs: ArrayList<*>
    ) : this(
        0, repo, packs, courses, entity, authors, moments, quotes, playbackDetails, bookmarkedEntities,
        customNameEntities, playlists, collections, tags, programs
    )

    override fun invoke(connection: gc.a) {
        when (kind) {
            0 -> {
                // Kind 0 writes tags, then courses, before any blocking step runs.
                val db = repo.database
                repo.updateTags(tags)
                repo.updateCourses(courses)
                // A null entity skips only this step, and the remaining writes still run.
                if (entity != null) {
                    androidx.room.util.performBlocking(db, false, true, ConnectionCallable(25, repo, entity))
                }
                androidx.room.util.performBlocking(db, false, true, SyncStep(repo, moments, 0))
                // Authors use step code 2 and packs use 23 here, whereas the other branch passes 1
                // and 27.
                androidx.room.util.performBlocking(db, false, true, SyncStep(repo, authors, 2))
                androidx.room.util.performBlocking(db, false, true, SyncLambda(repo, packs, 23))
                // Quotes, playlists, collections, programs and user data follow as direct calls,
                // with playlists stored under UserKind.Internal.
                repo.saveQuotes(quotes)
                repo.setPlaylistsOfType(playlists, UserKind.Internal)
                repo.saveCollections(collections)
                repo.saveItems(programs)
                repo.saveUserData(playbackDetails, bookmarkedEntities, customNameEntities)
            }
            else -> {
                val db = repo.database
                // Courses go first as a blocking CourseActionLambda step with code 0, while tags
                // move to the very end of this branch.
                androidx.room.util.performBlocking(db, false, true, CourseActionLambda(repo, courses, 0))
                if (entity != null) {
                    androidx.room.util.performBlocking(db, false, true, ConnectionCallable(25, repo, entity))
                }
                androidx.room.util.performBlocking(db, false, true, SyncStep(repo, moments, 0))
                // Quotes are saved between moments and authors here, not after packs as in kind 0.
                repo.saveQuotes(quotes)
                androidx.room.util.performBlocking(db, false, true, SyncStep(repo, authors, 1))
                androidx.room.util.performBlocking(db, false, true, SyncLambda(repo, packs, 27))
                // User data is saved before playlists in this branch, the reverse of kind 0.
                repo.saveUserData(playbackDetails, bookmarkedEntities, customNameEntities)
                repo.setPlaylistsOfType(playlists, UserKind.Internal)
                // Collections, programs and tags all run as blocking steps here, while kind 0
                // passes them to the repository directly.
                androidx.room.util.performBlocking(db, false, true, SyncLambda(repo, collections, 29))
                androidx.room.util.performBlocking(db, false, true, CourseActionLambda(repo, programs, 2))
                androidx.room.util.performBlocking(db, false, true, CourseActionLambda(repo, tags, 3))
            }
        }
    }
}
