/*
 * Applies one bookmark or unbookmark of a content item from the work's input data to
 * BookmarkRepository. All input is read and defaulted first, and a missing or empty id ends the
 * work as a success with no change.
 */
package org.quasania.android.cache.workmanager.favorites

import android.content.Context
import androidx.work.RxWorker
import androidx.work.WorkerParameters
import bookmarks.BookmarkRepository
import content.ContentType
import io.reactivex.Single
import kotlinx.datetime.Clock
import kotlinx.datetime.Instant
import log.Logger2
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class UpdateBookmarkedCoursesWorker(context: Context, parameters: WorkerParameters) : RxWorker(context, parameters), KoinComponent {

    private val bookmarkRepository: BookmarkRepository by inject()

    override fun createWork(): Single<Result> {
        val contentId = inputData.getString("bookmarked_id")
        val isBookmarked = inputData.getBoolean("is_bookmarked", true)
        // With no bookmark_at, the time at which the work runs is used, not the time it was
        // enqueued.
        val inputBookmarkTimestamp = inputData.getLong("bookmark_at", Clock.System.now().toEpochMilliseconds())
        val inputBookmarkType = inputData.getString("bookmark_type")
        val bookmarkAt = Instant.fromEpochMilliseconds(inputBookmarkTimestamp)
        // A missing name, or one that matches no entry exactly with case included, falls back to
        // ContentType.Course.
        val bookmarkType = ContentType.entries.firstOrNull { it.name == inputBookmarkType } ?: ContentType.Course
        return if (contentId.isNullOrEmpty()) {
            Single.just(Result.success())
        } else {
            Logger2.i("Update bookmarked course $id $isBookmarked")
            bookmarkRepository.updateBookmarks2(contentId, isBookmarked, type = bookmarkType, bookmarkAt = bookmarkAt)
                .toSingle { Result.success() }
        }
    }
}
