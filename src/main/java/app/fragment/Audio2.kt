/*
 * Holds one audio item's id, length, optional stream URLs and extend timestamp.
 */
package app.fragment

data class Audio2(
    val id: kotlin.String,
    val length: kotlin.Int,
    val url: kotlin.String?,
    val url_hls: kotlin.String?,
    val extend_timestamp: kotlin.Int?,
)
