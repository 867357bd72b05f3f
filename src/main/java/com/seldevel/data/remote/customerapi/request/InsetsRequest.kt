/*
 * Carries four required integer inset edges, serialized as one JSON object.
 */
package com.seldevel.data.remote.customerapi.request

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class InsetsRequest(
    val left: Int,
    val right: Int,
    val top: Int,
    val bottom: Int,
)
