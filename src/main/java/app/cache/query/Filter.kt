/*
 * Declares access to date-bounded content entries and quotes, where observers return g_2 or j_2
 * streams and suspend calls fetch, store or load content; the companion helper chains a fetch
 * before a store.
 */
package app.cache.query

import app.date.DateStamp
import fw.g_2
import wb.j_2

/**
 * Data access for date-bounded content entries and quotes.
 */
interface Filter {

    fun observeBetween(start: DateStamp, end: DateStamp): g_2<Any?>

    fun observeByName(name: String?): g_2<Any?>

    fun observeById(contentId: String?): j_2<Any?>

    fun observeRange(start: DateStamp, end: DateStamp): j_2<Any?>

    suspend fun fetchContent(): Any?

    fun saveQuotes(quotes: ArrayList<*>)

    suspend fun storeContent(data: List<Any?>): Any?

    fun observeAllContent(): g_2<Any?>

    suspend fun loadContent(subRoot: List<Any?>): Any?

    fun observeContent(): j_2<Any?>

    companion object {

        /**
         * Runs [fetchContent] and then stores [data].
         */
        @JvmStatic
        suspend fun refreshContent(filter: Filter, data: List<Any?>) {
            // The fetch runs to completion before the store starts, because both calls suspend one
            // after the other.
            filter.fetchContent()
            filter.storeContent(data)
        }
    }
}
