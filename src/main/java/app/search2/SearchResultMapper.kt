/*
 * Converts in both directions between grouped search data models and grouped search domain models,
 * or turns bookmark history entities into playback history models. Which conversion runs depends
 * on the runtime type of the mapper given at construction: a SearchFilterDataModelMapper selects
 * the search conversion, and any other mapper selects the history conversion. Both directions cast
 * their argument without checking, so input of the wrong type throws ClassCastException. For
 * history, only toModel produces a result, and toEntity throws.
 */
package app.search2

import app.bookmark2.BookmarkedItem
import app.bookmark2.ClipWithCourse
import app.bookmark2.CourseItem
import app.bookmark2.TimeContentModel
import app.content.model.AuthorModel
import app.content.model.InstructorRole
import app.mapping5.DataMapper
import app.search.GroupedSearchResultModel
import app.search.SearchMetadata
import app.search.SearchResultModel
import history.BookmarkEntity
import playback.history.PlaybackHistoryModel

class SearchResultMapper : DataMapper
{
    constructor(filterDataMapper: SearchFilterDataModelMapper)
    {
        mapper = filterDataMapper
    }

    constructor(playableContentDataMapper: DataMapper)
    {
        mapper = playableContentDataMapper
    }

    // Set by either constructor. Its runtime type, not which constructor ran, picks the branch, so
    // a filter mapper passed as a plain DataMapper still selects the search path.
    private val mapper: DataMapper

    override fun toModel(entity: Any?): Any?
    {
        return when (mapper)
        {
            is SearchFilterDataModelMapper ->
            {
                val dataModel = entity as GroupedSearchResultDataModel

                val searchResultDataModel = dataModel.result

                // The filter mapper converts each filter itself.
                val allFilters = dataModel.allFilters.map(mapper::toModel)

                // If several items share a hash, the last item's index wins in associate: items
                // (h,1) and (h,4) give h→4.
                val metadata = SearchMetadata(
                    queryId = searchResultDataModel.queryID,
                    indexes = searchResultDataModel.items.associate { it.hash to it.index }
                )

                // Unknown filter ids fall back to the first known filter
                val filteredResultMap = dataModel.filteredResultsMapped.entries
                    .groupBy({ entry ->
                        com.bumptech.glide.g_2.n().firstOrNull { it.id == entry.key }
                            ?: com.bumptech.glide.g_2.n().first()
                    }, { entry -> entry.value })
                    .mapValues { entry ->
                        entry.value.flatten().map { item -> SearchResultModel(item.index, item.hash) }
                    }

                // The filters list comes from the grouped keys, so it holds only filters that have
                // entries. Several unmatched ids merge under the fallback filter, with their lists
                // concatenated by flatten, so ids x→[a] and y→[b] give one key mapping to [a, b].
                GroupedSearchResultModel(
                    results = searchResultDataModel.items.map { item -> SearchResultModel(item.index, item.hash) },
                    allFilters = allFilters,
                    filters = filteredResultMap.keys.toList(),
                    searchMetadata = metadata,
                    allResultsMapped = filteredResultMap
                )
            }

            else ->
            {
                val history = entity as BookmarkEntity

                // The wrapped mapper builds the base item, and only its authors may be replaced
                // below.
                var bookmarkItem = mapper.toModel(history.bookmarkItem) as BookmarkedItem

                with(history.bookmarkItem) {
                    // Authors are replaced only when course data exists and lists at least one
                    // name. Each name also serves as the author id, and every author gets the
                    // Speaker role.
                    courseData()?.apply {
                        val author = authorsNames.map { name ->
                            AuthorModel(name = name, id = name, role = InstructorRole.Speaker)
                        }
                        if (author.isNotEmpty()) {
                            val course = bookmarkItem.course.copy(
                                authors = author
                            )
                            // Rebuilds the item around the updated course, but a TimeContentModel
                            // is returned unchanged, so it keeps its original authors.
                            bookmarkItem = when (bookmarkItem) {
                                is ClipWithCourse -> bookmarkItem.withCourse(course)
                                is CourseItem -> CourseItem(course)
                                is TimeContentModel -> bookmarkItem
                            }
                        }
                    }
                }

                PlaybackHistoryModel(
                    id = history.id,
                    content = bookmarkItem,
                    playedAt = history.playedAt,
                    sessionDurationMs = history.sessionDurationMs,
                )
            }
        }
    }


    override fun toEntity(model: Any?): Any?
    {
        return when (mapper)
        {
            is SearchFilterDataModelMapper ->
            {
                val searchModel = model as GroupedSearchResultModel

                val metadata = searchModel.searchMetadata
                // Reverses toModel: each result's id becomes the hash, and its algoliaIndex
                // becomes the index.
                val searchResultDataModel =
                    SearchResultDataModel(
                        items = searchModel.results.map { SearchResultItemDataModel(hash = it.id, index = it.algoliaIndex) },
                        queryID = metadata.queryId
                    )

                val filters = searchModel.allFilters.map(mapper::toEntity)

                // Filters are keyed by id again, so filters sharing an id collapse into one key,
                // and mapKeys keeps the last one.
                val filteredResult = searchModel.allResultsMapped
                    .mapKeys { it.key.id }
                    .mapValues { entry ->
                        entry.value.map { SearchResultItemDataModel(hash = it.id, index = it.algoliaIndex) }
                    }
                GroupedSearchResultDataModel(
                    result = searchResultDataModel,
                    allFilters = filters,
                    filteredResultsMapped = filteredResult
                )
            }

            else ->
            {
                // The cast runs first, so an argument of the wrong type throws ClassCastException
                // before the UnsupportedOperationException.
                val history = model as PlaybackHistoryModel

                throw UnsupportedOperationException("This operation is not supported")
            }
        }
    }
}
