/*
 * Stores a search result, the full filter list, and a map from each filter to its result list, all
 * as one protobuf message.
 */
package app.cache.proto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.protobuf.ProtoNumber

/**
 * The map keys are whole filter entities, so a lookup finds only keys equal to the given filter
 * under that class's equality.
 */
@Serializable
@SerialName("org.quasania.android.cache.model.proto.EmptySearchResultsCacheEntity")
class EmptySearchResultsCacheEntity(
    @ProtoNumber(1) val result: SearchResultCacheEntity = SearchResultCacheEntity(),

    @ProtoNumber(2)
    val allFilters: List<SearchFilterCacheEntity> = emptyList(),
    @ProtoNumber(3)
    val filteredResultsMapped: Map<SearchFilterCacheEntity, List<SearchResultCacheEntity>> = emptyMap(),
)
