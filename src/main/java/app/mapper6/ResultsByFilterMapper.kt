/*
 * Converts filter-keyed maps of search results between cache and data forms, keeping every key and
 * rebuilding each item from its index and hash.
 */
package app.mapper6

import app.cache.proto.SearchResultCacheEntityList
import app.cache.proto.SearchResultItemCacheEntity
import app.mapping5.EntityMapper
import app.search2.SearchResultItemDataModel

class ResultsByFilterMapper : EntityMapper<FilteredResultsDataModel, FilteredResults> {
    override fun toModel(entity: FilteredResults): FilteredResultsDataModel =
        entity.mapValues { (_, filterResults) ->
            filterResults.items.map { SearchResultItemDataModel(it.index, it.hash) }
        }
    /**
     * mapValues keeps the keys and their order, and each list is wrapped in a cache list entity.
     */
    override fun toEntity(dataModel: FilteredResultsDataModel): FilteredResults =
        dataModel.mapValues { (_, searchResults) ->
            SearchResultCacheEntityList(searchResults.map { SearchResultItemCacheEntity(it.index, it.hash) })
        }
}
