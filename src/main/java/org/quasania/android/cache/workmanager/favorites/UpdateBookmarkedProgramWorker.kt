/*
 * Adds or removes one program bookmark in the bookmark store, keyed by the input program id with
 * BookmarkType.Program. A missing or empty id makes the work succeed without a store call, so it
 * is not retried; otherwise the store's Completable decides success or failure.
 */
package org.quasania.android.cache.workmanager.favorites

import android.content.Context
import androidx.work.RxWorker
import androidx.work.WorkerParameters
import app.bookmark3.BookmarkDataModel
import bookmarks.BookmarkRepository
import app.bookmark2.BookmarkType
import io.reactivex.Single
import kotlinx.datetime.Clock
import kotlinx.datetime.Instant
import log.Logger2
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class UpdateBookmarkedProgramWorker(
    context: Context,
    parameters: WorkerParameters,
) : RxWorker(context, parameters), KoinComponent {

    private val bookmarkRepository: BookmarkRepository by inject()

    override fun createWork(): Single<Result> {
        val programId = inputData.getString("bookmarked_program_id")
        // A missing is_bookmarked counts as true, and a missing bookmark_at becomes the current
        // time when the work runs.
        val isBookmarked = inputData.getBoolean("is_bookmarked", true)
        val inputBookmarkTimestamp = inputData.getLong("bookmark_at", Clock.System.now().toEpochMilliseconds())
        val bookmarkAt = Instant.fromEpochMilliseconds(inputBookmarkTimestamp)
        return if (programId.isNullOrEmpty()) {
            Single.just(Result.success())
        } else {
            Logger2.i("Update bookmarked program id $id $isBookmarked")
            val bookmarkStore = bookmarkRepository.bookmarkStore
            val bookmarkUpdate = if (isBookmarked) {
                bookmarkStore.bookmarkContent(BookmarkDataModel(programId, BookmarkType.Program), bookmarkAt)
            } else {
                // Unbookmarking sends a one-item list and drops bookmarkAt.
                bookmarkStore.removeBookmarks(listOf(BookmarkDataModel(programId, BookmarkType.Program)))
            }
            bookmarkUpdate.toSingle { Result.success() }
        }
    }
}
