package app.quavevia

import kotlinx.serialization.Serializable

/**
 * Both fields have defaults, so an empty object deserializes to an empty, loading state.
 */
@Serializable
data class QuaveViaData(
    val items: List<Any> = emptyList(),
    val state: TagAdapter = TagAdapter.Loading,
)
