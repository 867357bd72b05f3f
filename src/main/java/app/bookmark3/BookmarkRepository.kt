/*
 * Coordinates bookmark lookups and writes across the remote service, local stores, a cache of
 * unbookmarked items and a background-work scheduler. Type resolution reads the course store.
 * Saving first removes the bookmarks that the cache lists as unbookmarked, and only then saves.
 * Each set-bookmarked method schedules a remote update and stores the bookmark locally under a
 * fixed kind.
 */
package app.bookmark3

import app.bookmark.RemoteSerializer
import app.bookmarks.BookmarkService
import app.cache2.CourseSaver
import app.content2.ItemRepository
import app.functions4.CourseDataStore
import app.mapping5.DataMapper
import app.work.favorite.FavoriteWorkFactory
import partialcourse.PartialCourseDataStore
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import kotlinx.datetime.Instant as Timestamp

class BookmarkRepository(
    val updateBookmarksScheduler: FavoriteWorkFactory,
    val bookmarkService: BookmarkService,
    val packDataStore: ItemRepository,
    val partialCourseDataStore: PartialCourseDataStore,
    val bookmarkDataStore: CourseSaver,
    val courseDataStore: CourseDataStore,
    val unbookmarkedSessionsCache: RemoteSerializer,
    val dataMapper: DataMapper,
    val packDataMapper: DataMapper,
    val bookmarkDataMapper: DataMapper
    ) {


    /**
     * A clip resolves at once. Otherwise it waits for the first course emission, and a stream that
     * completes empty fails with NoSuchElementException.
     */
    fun resolveBookmarkType(packHash: String, isClip: Boolean): Single<DomainMapper> =
        if (isClip) Single.just(DomainMapper.Clip) else courseDataStore.observeCourse(packHash).firstOrError().map {
            DomainMapper.Pack
        }

    /**
     * Only bookmarks found in the first cached unbookmarked value are removed before the save.
     */
    fun saveBookmarks(bookmarks: List<BookmarkDataModel>): Completable =
        unbookmarkedSessionsCache.observe()
            .firstOrError()
            .flatMapCompletable { unbookmarks ->
                bookmarkService.removeBookmarks(bookmarks.filter { it in unbookmarks })
            }.andThen(Completable.defer {
                // Deferred so that the save is requested only after the removal completes.
                bookmarkService.saveBookmarks(bookmarks)
            })


    fun setPackBookmarked(
        packIdentifier: String, isBookmarked: Boolean
    ): Completable {
        // The update is scheduled as soon as this method runs, even if the returned Completable is
        // never subscribed.
        updateBookmarksScheduler.updateBookmarkedPack(
            packIdentifier, isBookmarked, Timestamp.now()
        )

        return bookmarkDataStore.saveCourse(
            BookmarkDataModel(packIdentifier, DomainMapper.Pack), isBookmarked
        )
    }

    fun setPlaylistBookmarked(
        playlistId: String, isBookmarked: Boolean
    ): Completable {
        updateBookmarksScheduler.updateBookmarkedPlaylist(
            playlistId, isBookmarked, Timestamp.now()
        )

        return bookmarkDataStore.saveCourse(
            BookmarkDataModel(playlistId, DomainMapper.Playlist), isBookmarked
        )
    }

    fun setProgramBookmarked(id: String, isBookmarked: Boolean): Completable {
        updateBookmarksScheduler.updateBookmarkedProgram(
            id, isBookmarked, Timestamp.now()
        )

        return bookmarkDataStore.saveCourse(
            BookmarkDataModel(id, DomainMapper.Program), isBookmarked
        )
    }
}
