package app.paging2

import androidx.paging.PagingSource.LoadParams
import androidx.paging.PagingSource.LoadResult
import androidx.room.RoomDatabase
import androidx.room.RoomRawQuery
import androidx.room.Transactor
import androidx.room.paging.LimitOffsetPagingSource
import app.home.components.HomeComponents
import interop.Listener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger

/**
 * Loads pages of a [LimitOffsetPagingSource]'s query. The rows are counted on the first load,
 * and the paging source is invalidated when its tables change.
 */
internal class ContentRequest<Value : Any>(
    private val tables: Array<String>,
    private val pagingSource: LimitOffsetPagingSource<Value>,
    private val convertRows: Listener<Value>
) {
    private val database: RoomDatabase =
        pagingSource.db
    private val queryInfo : RoomRawQuery = pagingSource.sourceQuery
    private val count = AtomicInteger(-1) // -1 until the rows have been counted

    private val scopeHolder: CoroutineScope
        get() = database.getCoroutineScope()
    private val loaded = AtomicBoolean(false)
    private val changed = AtomicBoolean(false)
    /**
     * Started at construction. emitInitialState = false keeps the flow from firing at once, so
     * only real table changes reach the collector.
     */
    private val loadJob = scopeHolder.launch {
        // invalidate the paging source when the table data changes
        database.invalidationTracker
            .createFlow(*tables, emitInitialState = false)
            .collect {
                // Changes seen before the first load finishes are recorded, and the first load
                // invalidates the source once it is done.
                changed.set(true)
                if (loaded.get()) pagingSource.invalidate()
            }
    }

    init {
        // Once the paging source is invalid, nothing is left to invalidate, so stop collecting
        // table changes.
        pagingSource.registerInvalidatedCallback { loadJob.cancel() }
    }

    suspend fun load(params: LoadParams<Int>): LoadResult<Int, Value> {
        return try {
            when (val itemCount = count.get()) {
                // count <0 means we haven't counted yet! Trigger count+load initial page!
                -1 -> {
                    // The count and the first page share one deferred read transaction, so the
                    // count matches the rows that were returned.
                    val result = withContext(scopeHolder.coroutineContext) {
                        database.useConnection(isReadOnly = true) { connection ->
                            connection.withTransaction(Transactor.SQLiteTransactionType.DEFERRED) {
                                countAndLoad(params)
                            }
                        }
                    }
                    // After the first page has loaded, table changes invalidate the source; a
                    // change seen earlier invalidates it here.
                    loaded.compareAndSet(false, true)
                    if (changed.get()) pagingSource.invalidate()
                    result
                }
                // count != -1 means we already counted and need to load!
                else -> loadPage(params, itemCount)
            }
        } catch (ex: Exception) {
            // Any failure, including one while counting, becomes a LoadResult.Error.
            LoadResult.Error(ex)
        }
    }

    suspend fun loadPage(
        params: LoadParams<Int>,
         index: Int
    ) : LoadResult<Int, Value>  {

        val r = HomeComponents.queryPagedItems(
            params,
            queryInfo,
            index,
            convertRows
        )
        withContext(scopeHolder.coroutineContext) {
            // refresh the tracker; if the tables changed meanwhile, invalidate the paging source
            val tracker = database.invalidationTracker
            if (tracker.b.e(tables, tracker.e, tracker.f)) pagingSource.invalidate()
        }
        // If the source was invalidated during this load, return Invalid so the page read from
        // stale data is dropped.
        @Suppress("UNCHECKED_CAST")
        return when (pagingSource.invalid) {
            true -> EMPTY as LoadResult<Int, Value>
            else -> r
        }
    }

    /**
     * Counts the rows of the source query, then loads the initial page.
     */
    private suspend fun countAndLoad(
        params: LoadParams<Int>) : LoadResult<Int, Value> {

        // The source query becomes a subquery, so the count follows its filters. For example,
        // "SELECT * FROM t WHERE x = ?" becomes "SELECT COUNT(*) FROM ( SELECT * FROM t WHERE x =
        // ? )", which takes the same bindings.
        val sqLiteQuery = "SELECT COUNT(*) FROM ( " + queryInfo.sql + " )"
        val itemCount = withContext(scopeHolder.coroutineContext) {
            database.useConnection(isReadOnly = true) { connection ->
                connection.usePrepared(sqLiteQuery) { statement ->
                    queryInfo.getBindingFunction().invoke(statement)
                    // If no row comes back, the count is 0.
                    if (statement.step()) statement.getInt(0) else 0
                }
            }
        }

        // Stored before the page loads, so later calls skip the count.
        count.set(itemCount)
        return HomeComponents.queryPagedItems(
            params,
            queryInfo,
            itemCount,
            convertRows
        )
    }

    companion object {
        /**
         * One Invalid instance serves every value type. It holds no rows, so the cast in loadPage
         * changes only its type parameter.
         */
        private val EMPTY = LoadResult.Invalid<Int, Any>()
    }
}
