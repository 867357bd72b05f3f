package app.bookmark3

import kotlinx.datetime.Instant

/** A bookmarked course or clip, with when it was bookmarked and its number in its pack. */
sealed class BookmarkItem(val bookmarkedAt: Instant?, val number: Int?)
