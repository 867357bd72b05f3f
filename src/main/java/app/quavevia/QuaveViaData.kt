/*
 * Pairs QuaveViaItem2 entries with a QuaveViaState; kotlinx decoding fills missing fields with
 * empty items and Loading.
 */
package app.quavevia

import kotlinx.serialization.Serializable

@Serializable
data class QuaveViaData(
    val items: List<QuaveViaItem2> = emptyList(),
    val state: QuaveViaState = QuaveViaState.Loading,
)
