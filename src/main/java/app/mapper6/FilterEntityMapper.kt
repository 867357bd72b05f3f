/*
 * Converts search filters between the cached entity and the data model in both directions, copying
 * id and title and translating the type enum one-to-one.
 */
package app.mapper6

import app.cache.proto.SearchFilterCacheEntity
import app.cache.proto.SearchFilterCacheEntityType
import app.mapping5.EntityMapper
import app.search2.ContentType
import app.search2.SearchFilterDataModel

class FilterEntityMapper : EntityMapper<SearchFilterDataModel, SearchFilterCacheEntity> {

    override fun toModel(entity: SearchFilterCacheEntity): SearchFilterDataModel {
        return SearchFilterDataModel(
            id = entity.filterId,
            title = entity.filterTitle,
            type = when (entity.filterType) {
                // Because this when is used as an expression, it must be exhaustive, so a new
                // cache filter type fails to compile until it is mapped here.
                SearchFilterCacheEntityType.ContentType -> ContentType.ContentType
                SearchFilterCacheEntityType.ContentLength -> ContentType.ContentLength
                SearchFilterCacheEntityType.ContentFormat -> ContentType.ContentFormat
            }
        )
    }

    override fun toEntity(dataModel: SearchFilterDataModel): SearchFilterCacheEntity {
        return SearchFilterCacheEntity(
            filterId = dataModel.id,
            filterTitle = dataModel.title,
            filterType = when (dataModel.type) {
                // This mirrors the mapping in toModel, and the two must stay in step so that a
                // round trip returns the same type.
                ContentType.ContentType -> SearchFilterCacheEntityType.ContentType
                ContentType.ContentLength -> SearchFilterCacheEntityType.ContentLength
                ContentType.ContentFormat -> SearchFilterCacheEntityType.ContentFormat
            }
        )
    }

}
