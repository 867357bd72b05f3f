/*
 * Writes a whole content download into the database in one blocking Room transaction, then calls
 * refreshAfter and clearCache with the packs. The owner maps packs, courses, moments, authors,
 * quotes, playlists, collections, tags, programs and user info from the content. All of these
 * lists go into one ExperimentRepository.Batch. The two constructors differ only in the order of
 * owner and content; the one used picks the variant, which changes the log text and the order of
 * the Batch arguments. call does all of this synchronously and then returns an already completed
 * Completable.
 */
package app.cache2

import androidx.room.util.performBlocking
import app.cache.query.ContentDaoImpl
import app.cache.query.ExperimentRepository
import app.content2.ContentDataModel
import app.content2.ContentItem
import app.entity.PackEntity
import app.entity.PackViewEntity
import app.entity.UserContentInfoEntityModel
import app.log.Logger2
import io.reactivex.rxjava3.core.Completable
import java.util.concurrent.Callable

class ContentWriteTask private constructor(
    private val variant: Int,
    private val owner: ItemRepository,
    private val content: ContentDataModel,
    private val keys: MutableList<ContentItem>
) : Callable<Completable> {
    constructor(owner: ItemRepository, content: ContentDataModel, keys: MutableList<ContentItem>) :
        this(1, owner, content, keys)

    constructor(content: ContentDataModel, owner: ItemRepository, keys: MutableList<ContentItem>) :
        this(0, owner, content, keys)

    override fun call(): Completable {
        when (variant) {
            0 -> {
                Logger2.log("Inserting content")
                // mapNotNull drops packs the mapper returns null for before wrapping each in
                // PackEntity: three packs with one unmapped give two entities.
                val packs = content.packs.mapNotNull {
                    owner.entityMapper.map(it) as PackViewEntity?
                }.map(::PackEntity)
                val courses = owner.viewCourses(content)
                val courseDetails = owner.primaryCourse(content)
                val courseMoments = owner.momentsFor(content)
                val authors = owner.authorsFor(content)
                val quotes = owner.quotesFor(content)
                val playlists = owner.playlistsFor(content)
                val streams = owner.collectionsFor(content)
                // info may be null, in which case the playback, bookmark and custom name slots of
                // the Batch get empty lists instead.
                val info = owner.userInfoMapper.map(keys) as UserContentInfoEntityModel?
                val tags = owner.tagsFor(content)
                val programs = owner.programsFor(content)
                // The cast throws ClassCastException if owner.database is another type, before
                // anything is written.
                val dao = owner.database as ContentDaoImpl
                // performBlocking blocks the calling thread; false and true request a writable
                // connection inside a transaction, so either all the lists are committed or none
                // are, and the exception leaves call.
                performBlocking(
                    dao.database, false, true, ExperimentRepository.Batch(
                        dao,
                        courses,
                        packs,
                        courseDetails,
                        authors,
                        courseMoments,
                        info?.playbackDetails ?: emptyList(),
                        info?.bookmarkedEntities ?: emptyList(),
                        info?.customNameEntities ?: emptyList(),
                        quotes,
                        playlists,
                        streams,
                        tags,
                        programs
                    )
                )

                // Reached only when the transaction returned normally; a failure skips
                // refreshAfter, clearCache and the finished log line.
                owner.refreshAfter(content.packs)

                owner.clearCache(content.packs)
                Logger2.log("Finished inserting content")
            }

            else -> {
                // Does the same work as variant 0; only the log text and the order of the Batch
                // arguments differ.
                Logger2.log("Replacing content")
                val courses = owner.viewCourses(content)
                val packs = content.packs.mapNotNull {
                    owner.entityMapper.map(it) as PackViewEntity?
                }.map(::PackEntity)
                val courseDetails = owner.primaryCourse(content)
                val courseMoments = owner.momentsFor(content)
                val authors = owner.authorsFor(content)
                val quotes = owner.quotesFor(content)
                val info = owner.userInfoMapper.map(keys) as UserContentInfoEntityModel?
                val playlists = owner.playlistsFor(content)
                val streams = owner.collectionsFor(content)
                val tags = owner.tagsFor(content)
                val programs = owner.programsFor(content)
                val dao = owner.database as ContentDaoImpl
                performBlocking(
                    dao.database,
                    false,
                    true,
                    ExperimentRepository.Batch(
                        dao,
                        packs,
                        courses,
                        courseDetails,
                        authors,
                        courseMoments,
                        quotes,
                        info?.playbackDetails ?: emptyList(),
                        info?.bookmarkedEntities ?: emptyList(),
                        info?.customNameEntities ?: emptyList(),
                        playlists,
                        streams,
                        tags,
                        programs
                    )
                )

                owner.refreshAfter(content.packs)

                owner.clearCache(content.packs)
                Logger2.log("Finished replacing content")
            }
        }
        // Both branches end here; errors leave call as thrown exceptions rather than as an error
        // Completable.
        return Completable.complete()
    }
}
