/*
 * Holds a page of search hits plus an optional cursor, which ContentInfoMapper reads as the query
 * id.
 */
package app.contentsearch

import app.model5.HitResult

class SearchResult(val hits: List<HitResult>, val cursor: String?)
