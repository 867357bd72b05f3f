/*
 * Converts one search result between cache entity and data model, copying queryID and rebuilding
 * each item from its index and hash in the same order.
 */
package app.mapper6

import app.cache.proto.SearchResult
import app.cache.proto.SearchResultItemCacheEntity
import app.mapping5.EntityMapper
import app.search2.SearchResultDataModel
import app.search2.SearchResultItemDataModel

class ResultsEntityMapper : EntityMapper<SearchResultDataModel, SearchResult> {
    /**
     * Items are built from positional arguments, so the first constructor parameter must be index
     * and the second must be hash.
     */
    override fun toModel(entity: SearchResult) =
        SearchResultDataModel(
            items = entity.items.map { SearchResultItemDataModel(it.index, it.hash) },
            queryID = entity.queryID,
        )

    override fun toEntity(dataModel: SearchResultDataModel) =
        SearchResult(
            queryID = dataModel.queryID,
            items = dataModel.items.map { SearchResultItemCacheEntity(it.index, it.hash) },
        )
}
