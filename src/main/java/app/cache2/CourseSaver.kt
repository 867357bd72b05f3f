package app.cache2

import app.bookmark3.BookmarkDataModel
import app.entity.BookmarkedEntity
import app.entity.ContentSource
import dao.FavoriteCourseDao
import io.reactivex.rxjava3.core.Completable
import kotlinx.datetime.Clock

/**
 * The bookmarks stored on the device (the `favorite_course` table): a bookmarked item is stored
 * with the time it was bookmarked, an unbookmarked one is removed.
 */
class CourseSaver(private val service: FavoriteCourseDao) {

    fun saveCourse(bookmark: BookmarkDataModel, isBookmarked: Boolean): Completable = Completable.fromAction {
        if (isBookmarked) {
            service.addBookmark(BookmarkedEntity(bookmark.id, ContentSource.valueOf(bookmark.type.name), Clock.System.now()))
        } else {
            service.removeBookmark(bookmark.id)
        }
    }
}
