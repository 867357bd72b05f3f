/*
 * Turns the course store's stream of bookmarked courses into domain items, each course wrapped as
 * a CourseItem.
 */
package app.bookmark2

import app.functions4.CourseDataStore
import data.mapper.item.ItemDataMapper
import io.reactivex.rxjava3.core.Flowable

/** The saved sessions: the bookmarked courses, last saved first. */
class GetBookmarkedSessions(
    private val courseDataStore: CourseDataStore,
    private val itemDataMapper: ItemDataMapper,
) {
    /**
     * Emits again on every store emission, and maps each list one to one in the store's order.
     */
    fun observe(): Flowable<List<BookmarkedItem>> =
        courseDataStore.observeBookmarkedCourses().map { courses -> courses.map { CourseItem(itemDataMapper.toModel(it)) } }
}
