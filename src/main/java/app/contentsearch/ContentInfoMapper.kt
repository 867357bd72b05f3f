/*
 * Turns a page of search hits into one grouped model with three parts: filter options gathered
 * from the hits' JSON attributes, a flat list of hit hashes with duplicates removed, and
 * per-category item lists. map builds each part from the same hits list. groupByDistinctCategories
 * and the toStringList extension build the per-category part. They read the type, length and
 * format attributes, plus a New timestamp that is compared with the current clock. The class holds
 * no fields, so nothing carries over from one call to the next.
 */
package app.contentsearch

import app.model5.HitResult
import app.mapper.Mapper
import app.search.ContentCategory
import app.search.DurationBucket
import app.search.SessionType
import app.search2.ContentType
import app.search2.GroupedSearchResultDataModel
import app.search2.SearchFilterDataModel
import app.search2.SearchResultDataModel
import app.search2.SearchResultItemDataModel
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.longOrNull

class ContentInfoMapper :
    Mapper<SearchResult, GroupedSearchResultDataModel> {

    override fun map(data: SearchResult): GroupedSearchResultDataModel {
        val hits = data.hits

        // ---------------------------------------------------------
        // 1. CREATE GROUPED FILTERS MAP
        //    Groups by filter key to ensure unique values per category.
        // ---------------------------------------------------------
        val filtersByCategory = hits
            .map { it.attributes }
            .flatMap { attrs ->
                ContentFilter.entries.mapNotNull { filterKey ->
                    val key = filterKey.raw
                    // A filter key that is missing from a hit's attributes yields null, and
                    // mapNotNull drops it, so only keys the hit actually has contribute values.
                    if (!attrs.containsKey(key)) null
                    else {
                        val value = attrs[key]
                        // An array becomes one string per element, using a primitive's content and
                        // the JSON text of any other element. A single primitive becomes a
                        // one-item list, and any other value falls back to toString. For example,
                        // ["Audio","Video"] gives two values under its key.
                        when (value) {
                            is JsonArray -> value.map { if (it is JsonPrimitive) it.content else it.toString() }
                            is JsonPrimitive -> listOf(value.content)
                            is Iterable<*> -> value.map { it?.toString() ?: "" }
                            // A key stored with a null value produces no pair, the same as a
                            // missing key.
                            null -> null
                            else -> listOf(value.toString())
                        }?.let { key to it }
                    }
                }
            }
            .fold(mutableMapOf<String, MutableSet<String>>()) { acc, (k, values) ->
                acc.getOrPut(k) { mutableSetOf() }.addAll(values)
                // The fold merges values for the same key across all hits into one set per key.
                // For example, two hits that both have format "Audio" leave a single "Audio" under
                // that key.
                acc
            }
            .mapValues { (_, values) ->
                values.distinct()
            }

        // Maps raw filter values to titled filters; every value under the "New" key becomes the New session filter
        val categoryFilters = filtersByCategory.flatMap { (k, values) ->
            val type = when (k) {
                // Any other filter key takes the else branch below and contributes no filters at
                // all.
                ContentFilter.ContentFormat.raw -> ContentType.ContentFormat
                ContentFilter.ContentType.raw -> ContentType.ContentType
                ContentFilter.ContentLength.raw -> ContentType.ContentLength
                ContentFilter.New.raw -> ContentType.ContentType
                else -> return@flatMap emptyList()
            }

            // A value whose id matches no entry of its type's enum gets a null title and is
            // dropped, except under the New key, where the title is ignored. All New values build
            // the same model, so the toSet below collapses equal models before sorting by type,
            // display value and id.
            values.mapNotNull { value ->
                val title = when (type) {
                    ContentType.ContentFormat -> ContentCategory.entries.firstOrNull { it.id == value }?.title
                    ContentType.ContentLength -> DurationBucket.entries.firstOrNull { it.id == value }?.title
                    ContentType.ContentType -> SessionType.entries.firstOrNull { it.id == value }?.title
                }
                if (k == ContentFilter.New.raw) {
                    SearchFilterDataModel(
                        id = SessionType.New.id,
                        value = SessionType.New.title,
                        type = type
                    )
                } else {
                    title?.let {
                        SearchFilterDataModel(
                            id = value, value = it, type = type
                        )
                    }
                }
            }
        }.toSet().toList()
            .sortedWith(compareBy({ it.type }, { it.value }, { it.id }))

        // ---------------------------------------------------------
        // 2. MAP ENTITIES, numbered from 1
        // ---------------------------------------------------------
        val entities = hits.mapIndexed { index, hitResult ->
            val attributes = hitResult.attributes
            // A missing or null hash becomes the empty string. jsonPrimitive requires the value to
            // be a JSON primitive.
            val hash = (attributes["hash"] as JsonElement?)?.jsonPrimitive?.contentOrNull ?: ""

            // Ids are 1-based positions in hits and are assigned before duplicates are removed. So
            // hits with hashes a, a, b keep ids 1 and 3, and all hits without a hash collapse into
            // one item with an empty hash.
            SearchResultItemDataModel(
                id = index + 1,
                hash = hash
            )
        }

        // ---------------------------------------------------------
        // 3. APPLY UNIQUENESS FILTER
        //    Removes duplicate 'hash' items from the main list
        // ---------------------------------------------------------
        val uniqueAllResults = entities
            .distinctBy { it.hash }

        // With no hits the shared EMPTY model is used whatever the cursor holds. Otherwise a null
        // cursor becomes an empty queryId.
        val searchResultDataModel = if (hits.isEmpty()) {
            SearchResultDataModel.EMPTY
        } else {
            SearchResultDataModel(
                results = uniqueAllResults,
                queryId = data.cursor ?: ""
            )
        }

        // ---------------------------------------------------------
        // 4. GENERATE DYNAMIC CATEGORIES (Formats, Types, Lengths)
        //    Groups results by category.
        // ---------------------------------------------------------
        val groupedResults =
            groupByDistinctCategories(
                hits,
                contentTypeKey = ContentFilter.ContentType.raw,
                contentLengthKey = ContentFilter.ContentLength.raw,
                contentFormatKey = ContentFilter.ContentFormat.raw,
                newThresholdEpochMillis = System.currentTimeMillis()
            )

        return GroupedSearchResultDataModel(
            searchResultDataModel,
            categoryFilters,
            groupedResults
        )
    }


    // --- HELPER METHODS ---

    private fun JsonElement?.toStringList(): List<String> {
        // Keeps only non-blank primitive contents. Objects, nested arrays and JSON nulls inside an
        // array are skipped, and any non-array, non-primitive value gives an empty list.
        return when (this) {
            is JsonArray -> this.mapNotNull { (it as? JsonPrimitive)?.contentOrNull }.filter { it.isNotBlank() }
            is JsonPrimitive -> this.contentOrNull.let { if (it.isNullOrBlank()) emptyList() else listOf(it) }
            else -> emptyList()
        }
    }

    /**
     * Builds a map from category token to the hits carrying that token. Item ids restart at 1
     * inside each group.
     */
    private fun groupByDistinctCategories(
        hits: List<HitResult>,
        contentTypeKey: String,
        contentLengthKey: String,
        contentFormatKey: String,
        newThresholdEpochMillis: Long
    ): Map<String, List<SearchResultItemDataModel>> {
        val groups = mutableMapOf<String, MutableList<SearchResultItemDataModel>>()
        hits.forEach { hit ->
            val attributes = hit.attributes
            val hash = (attributes["hash"] as JsonElement?)?.jsonPrimitive?.contentOrNull ?: ""

            // A hit without a hash is left out of every group, unlike the flat list, where it
            // still becomes an item with an empty hash.
            if (hash.isBlank()) return@forEach

            val categoryTokens = buildList {
                addAll((attributes[contentTypeKey] as JsonElement?).toStringList())
                addAll((attributes[contentLengthKey] as JsonElement?).toStringList())
                addAll((attributes[contentFormatKey] as JsonElement?).toStringList().map {
                    // A format of "Transcript" is filed under the "Course" token, so both values
                    // share one group.
                    if (it == "Transcript") "Course"
                    else it
                })

                // Timestamp until which the hit counts as new, as a number or a numeric string
                val isNew = (attributes[ContentFilter.New.raw] as JsonElement?)?.jsonPrimitive?.let {
                    // Both a JSON number and a numeric string are accepted. Anything else leaves
                    // isNew null, and the hit is not treated as new.
                    it.longOrNull ?: it.contentOrNull?.toLongOrNull()
                }

                // The comparison is strictly greater than the threshold, which map sets to the
                // current time. For example, a value of 1000 against a threshold of 999 adds the
                // New id, while 999 does not.
                if (isNew != null && isNew > newThresholdEpochMillis) {
                    add(SessionType.New.id)
                }
            }.distinct()

            // The distinct above means a hit joins each group at most once, even when the same
            // token comes from two attributes.
            categoryTokens.forEach { category ->
                val list = groups.getOrPut(category) { mutableListOf() }
                // Each group's ids run 1, 2, 3 in hit order, because every id is taken from that
                // group's current size.
                val newItemId = list.size + 1
                list.add(
                    SearchResultItemDataModel(
                        id = newItemId,
                        hash = hash
                    )
                )
            }
        }
        // Within each group, a later hit that repeats a hash is dropped and the first one is kept,
        // so the kept ids can skip numbers.
        return groups.mapValues { (_, rawList) -> rawList.distinctBy { it.hash } }
    }
}
