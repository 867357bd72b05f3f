/*
 * Routes a batch of items to one of the owner's write paths, chosen by an integer action code,
 * when invoked with a SQLite connection. Codes 1 and 5 go to categorySink, 2 and 3 to detailSink,
 * and 0 or any other unlisted code to audioSink. Code 4 instead clears local and background audio,
 * then inserts categories, audio and details taken from the items.
 */
package app.cache.query

import androidx.sqlite.SQLiteConnection
import app.entity.BackgroundAudioWithCategoryLocalAudioEntity

internal class ConnectionCallback3(
    private val owner: ContentLists,
    private val items: List<Any>,
    private val actionId: Int,
) : (SQLiteConnection) -> Unit {
    override fun invoke(connection: SQLiteConnection) {
        when (actionId) {
            0 -> owner.audioSink.write(connection, items)
            1 -> owner.categorySink.write(connection, items)
            2 -> owner.detailSink.write(connection, items)
            3 -> owner.detailSink.write(connection, items)
            4 -> {
                // Replaces all stored background audio with the given items.
                owner.deleteAllLocalAudioData()
                // Both deletes run before any insert, so rows from earlier runs are gone before
                // the new set is written.
                owner.deleteAllBackgroundAudioData()
                val mapped = items.map {
                    // Each item must be this entity type; any other element throws
                    // ClassCastException before anything is inserted.
                    it as BackgroundAudioWithCategoryLocalAudioEntity
                }
                owner.insertCategories(
                    mapped.distinctBy {
                        it.category
                    }.map {
                        it.category
                    }
                )
                owner.insertAudio(
                    mapped.map {
                        it.audio
                    }
                )
                owner.insertDetails(
                    mapped.map {
                        it.details
                    }
                )
            }
            5 -> owner.categorySink.write(connection, items)
            else -> owner.audioSink.write(connection, items)
        }
    }
}
