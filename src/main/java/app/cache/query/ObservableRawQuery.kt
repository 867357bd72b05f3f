/*
 * A PagingSource keyed by Int whose load forwards each request to a ContentRequest built from the
 * table names, this source and convertRows.
 */
package app.cache.query

import app.cache.koin.ContentFunction
import app.cache.koin.PagingSource
import app.cache.koin.PagingState
import kotlin.math.max
import room.RoomDatabase
import room.RoomRawQuery
import pagingutil.ContentRequest

class ObservableRawQuery<T : Any>(
    private val sourceQuery: RoomRawQuery,
    private val mapper: PlaybackRepository,
    private val db: RoomDatabase,
    tables: Array<String>,
    private val mode: Int,
) : PagingSource<Int, T>() {
    override
    fun getRefreshKey(state: PagingState<Int, T>): Int? {
        val anchor = state.anchorPosition
        return if (anchor != null) {
            // Restart 25 positions before the anchor, floored at 0: anchor 100 gives 75, anchor 10
            // gives 0, and no anchor gives null.
            max(0, anchor - 25)
        } else {
            null
        }
    }

    private val invalidationFlow = ContentRequest(
        tables,
        this,
        ::convertRows
    )

    override
    suspend fun load(
        p1: ContentFunction
    ): Any? {
        val params = p1
        return invalidationFlow.load(params)
    }
}
