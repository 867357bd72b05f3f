/*
 * Re-emits a looked-up value to the wrapped collector as a list that follows the order of `codes`.
 * `caseIndex` decides how the incoming value is read (a map keyed by id or a list) and how it is
 * joined against `codes`. Some cases drop codes with no match, while others keep every element and
 * only replace fields.
 */
package app.cache2

import app.bookmark3.BookmarkItem
import app.bookmark3.ClipBookmark
import app.bookmark3.CourseBookmark
import app.content2.ContentItem
import app.course3.CourseDataModel
import app.entity.PlaylistSessionEntity
import app.playlist2.PlaylistData
import kotlinx.coroutines.flow.FlowCollector

class CourseListCollector(
    val upstream: FlowCollector<Any?>,
    val codes: List<Any?>,
    val caseIndex: Int,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (caseIndex) {
            0 -> {
                val courses = value as Map<String, CourseDataModel>
                // This keeps the order of `codes` and skips missing keys: with codes ["a", "b",
                // "c"] and a map holding only "a" and "c", two courses are emitted.
                upstream.emit(codes.mapNotNull { courses[it as String] })
            }

            1, 9, 5 -> {
                val authorsMap = value as Map<String, List<String>>
                // The output has the same size and order as `codes`; a course whose id is not in
                // the map keeps its current authors.
                upstream.emit((codes as List<CourseDataModel>).map { course ->
                    course.copy(authors = authorsMap[course.id] ?: course.authors)
                })
            }

            2, 3 -> {
                val items = value as Map<String, ContentItem>
                upstream.emit(codes.mapNotNull { items[it as String] })
            }

            4, 8 -> {
                val courses = value as List<CourseDataModel>
                val courseMap = courses.associateBy { it.id }
                // Each bookmark is rebuilt around the refreshed course with the same id, or around
                // its own course if none came back, so no bookmark is dropped.
                upstream.emit((codes as List<BookmarkItem>).map { bookmark ->
                    val course = when (bookmark) { is CourseBookmark -> bookmark.course; is ClipBookmark -> bookmark.course }
                    val updatedCourse = courseMap[course.id] ?: course
                    when (bookmark) {
                        is CourseBookmark -> CourseBookmark(updatedCourse)
                        is ClipBookmark -> bookmark.withCourse(updatedCourse)
                    }
                })
            }

            6 -> {
                val playlists = value as Map<String, PlaylistData>
                upstream.emit((codes as List<String>).mapNotNull { id ->
                    playlists[id] ?: playlists.values.find { it.clientId == id }
                })
            }

            7 -> {
                val bookmarks = value as List<BookmarkItem>
                // Clip bookmarks are keyed by their own id and course bookmarks by their course
                // id; with duplicate keys, the last bookmark wins.
                val bookmarkMap = bookmarks.associateBy { if (it is ClipBookmark) it.id else (it as CourseBookmark).course.id }
                upstream.emit((codes as List<PlaylistSessionEntity>).mapNotNull { session ->
                    bookmarkMap[session.sessionId]
                })
            }

            else -> {
                // Each code's course is re-fetched by id, and any id absent from the map is
                // dropped.
                val items = value as Map<String, CourseDataModel>
                upstream.emit((codes as List<CourseDataModel>).map { it.id }.mapNotNull { items[it] })
            }
        }
    }
}
