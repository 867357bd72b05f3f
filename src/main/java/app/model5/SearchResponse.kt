package app.model5

import kotlinx.serialization.Serializable

/**
 * The answer to one query of the content index: its hits in ranking order, and the query's id that
 * click events name.
 */
@Serializable
data class SearchResponse(
    val hits: List<SearchHit>,
    val queryID: String,
    val nbPages: Int? = null,
)
