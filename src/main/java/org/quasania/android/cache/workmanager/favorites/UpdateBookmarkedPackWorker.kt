/*
 * Adds or removes one pack bookmark in the bookmark store from the work's input data, keyed by the
 * pack hash with BookmarkType.Pack. A missing or empty hash ends the work as a success without
 * touching the store, so such requests are never retried.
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

class UpdateBookmarkedPackWorker(
    context: Context,
    parameters: WorkerParameters,
) : RxWorker(context, parameters), KoinComponent {

    private val bookmarkRepository: BookmarkRepository by inject()

    override fun createWork(): Single<Result> {
        val packHash = inputData.getString("bookmarked_pack_hash")
        // is_bookmarked defaults to true, so input without the flag adds a bookmark; bookmark_at
        // falls back to the time the work runs.
        val isBookmarked = inputData.getBoolean("is_bookmarked", true)
        val inputBookmarkTimestamp = inputData.getLong("bookmark_at", Clock.System.now().toEpochMilliseconds())
        val bookmarkAt = Instant.fromEpochMilliseconds(inputBookmarkTimestamp)
        return if (packHash.isNullOrEmpty()) {
            Single.just(Result.success())
        } else {
            Logger2.i("Update bookmarked pack hash $id $isBookmarked")
            val bookmarkStore = bookmarkRepository.bookmarkStore
            val bookmarkUpdate = if (isBookmarked) {
                bookmarkStore.bookmarkContent(BookmarkDataModel(packHash, BookmarkType.Pack), bookmarkAt)
            } else {
                // Removal takes a one-item list and ignores bookmarkAt.
                bookmarkStore.removeBookmarks(listOf(BookmarkDataModel(packHash, BookmarkType.Pack)))
            }
            bookmarkUpdate.toSingle { Result.success() }
        }
    }
}
