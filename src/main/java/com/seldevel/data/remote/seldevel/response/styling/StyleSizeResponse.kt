/*
 * Two required doubles, width and height, read by a generated adapter.
 */
package com.seldevel.data.remote.seldevel.response.styling

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class StyleSizeResponse(
    val width: Double,
    val height: Double,
)
