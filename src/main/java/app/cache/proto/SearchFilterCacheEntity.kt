/*
 * Serializable search filter record; id and title default to empty and type defaults to content
 * type.
 */
package app.cache.proto

import kotlinx.serialization.Serializable

@Serializable
data class SearchFilterCacheEntity(
    val id: String = "",
    val title: String = "",
    val type: SearchFilterCacheEntityType = SearchFilterCacheEntityType.ContentType
){
    companion object
}
