package dao

import app.entity.AuthorWithDetailsEntity
import app.entity.CollectionEntity
import app.entity.ContentInfoEntity
import app.entity.CourseEntity
import app.entity.CourseMoreInfoEntity
import app.entity.MomentEntity
import app.entity.PackCourseEntity
import app.entity.PackEntity
import app.entity.PackMoreInfoEntity
import app.entity.PackViewEntity
import app.entity.PlaylistEntity
import app.entity.ProgramEntity
import app.entity.QuoteEntity
import app.entity.TagEntity
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Single

/**
 * Data access for the `pack` table. It declares only what the code in the build calls
 * through it; its implementation is [PackDao_Impl].
 */
interface PackDao {
    /** Every stored pack with its course ids (in pack order) and author ids; re-emits on change. */
    fun observeAll(): Flowable<List<PackEntity>>

    /** The stored packs among [ids]; re-emits on change. */
    fun observeByIds(ids: List<String>): Flowable<List<PackEntity>>

    /**
     * Every pack as the `PackViewEntity` view sums it up (progress, duration, pinned...), each with
     * its courses from the course view in pack order; re-emits on change. Authors are left empty:
     * the pack store joins them from its own author lookups.
     */
    fun observePacksWithCourses(): Flowable<List<PackViewEntity>>

    /** Every pack-course link, in pack and course order; re-emits on change. */
    fun observePackCourses(): Flowable<List<PackCourseEntity>>

    /** Bookmarks the pack [id] (now) or removes its bookmark. */
    fun setFavorite(id: String, isFavorite: Boolean)

    /**
     * Stores one sync's content in one transaction: packs with their course links, courses with
     * their authors, tags and clips, authors, dailies, playlists, programs, quotes, tags, the user's
     * state of the content, and [primaryCourse] as the backup daily when given.
     */
    fun insertContent(
        packs: List<PackEntity>,
        authors: List<AuthorWithDetailsEntity>,
        primaryCourse: CourseEntity?,
        collections: List<CollectionEntity>,
        courses: List<CourseEntity>,
        dailies: List<Pair<CourseEntity, MomentEntity>>,
        playlists: List<PlaylistEntity>,
        programs: List<ProgramEntity>,
        quotes: List<QuoteEntity>,
        tags: List<TagEntity>,
        contentInfo: ContentInfoEntity,
    )

    /** As [insertContent], after deleting the stored content that the sync replaces. */
    fun replaceContent(
        packs: List<PackEntity>,
        authors: List<AuthorWithDetailsEntity>,
        primaryCourse: CourseEntity?,
        collections: List<CollectionEntity>,
        courses: List<CourseEntity>,
        dailies: List<Pair<CourseEntity, MomentEntity>>,
        playlists: List<PlaylistEntity>,
        programs: List<ProgramEntity>,
        quotes: List<QuoteEntity>,
        tags: List<TagEntity>,
        contentInfo: ContentInfoEntity,
    )

    fun insertCourseMoreInfo(moreInfo: List<CourseMoreInfoEntity>)

    fun insertPackMoreInfo(moreInfo: List<PackMoreInfoEntity>)

    /** The id of the stored backup daily course, or null while there is none. */
    fun findPrimaryCourse(): String?

    fun deleteCourseById(id: String): Completable

    /** Deletes the author links of the pack or course [id]. */
    fun deleteAuthorsById(id: String): Completable

    /** The ids of the stored packs with the id [hash]. */
    fun getPacksByHash(hash: String): Single<List<String>>

    /** Marks every course of the pack [id] as finished, or as not finished. */
    fun setRead(id: String, isRead: Boolean): Completable

    /** Deletes all stored content. */
    fun deleteAll(): Completable
}
