/*
 * Converts a whole grouped search result between its cached entity and data model by handing each
 * part to its own mapper: the main result, the list of all filters, and the filter-keyed result
 * map. The three injected mappers hold no fields, so this class carries no state between calls,
 * and the two directions mirror each other field for field.
 */
package app.mapper6

import app.cache.proto.EmptySearchResultsCacheEntity
import app.mapping5.EntityMapper
import app.search2.GroupedSearchResultDataModel
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class SearchResultsMapper @Inject constructor(
    private val resultsEntityMapper: ResultsEntityMapper,
    private val filterEntityMapper: FilterEntityMapper,
    private val resultsByFilterEntityMapper: ResultsByFilterMapper
) : EntityMapper<GroupedSearchResultDataModel, EmptySearchResultsCacheEntity> {

    override fun toEntity(dataModel: GroupedSearchResultDataModel): EmptySearchResultsCacheEntity {
        return EmptySearchResultsCacheEntity(
            result = resultsEntityMapper.toEntity(dataModel.result),
            allFilters = dataModel.allFilters.map { filterEntityMapper.toEntity(it) },
            filteredResultsMapped = resultsByFilterEntityMapper.toEntity(dataModel.filteredResultsMapped)
        )
    }

    /**
     * map keeps the list order, so the order of filters in allFilters survives the conversion.
     */
    override fun toModel(entity: EmptySearchResultsCacheEntity): GroupedSearchResultDataModel {
        return GroupedSearchResultDataModel(
            result = resultsEntityMapper.toModel(entity.result),
            allFilters = entity.allFilters.map { filterEntityMapper.toModel(it) },
            filteredResultsMapped = resultsByFilterEntityMapper.toModel(entity.filteredResultsMapped)
        )
    }
}
