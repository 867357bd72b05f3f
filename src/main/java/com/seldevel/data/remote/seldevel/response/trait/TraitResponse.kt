/*
 * A trait with a required type and an optional free-form config map.
 */
package com.seldevel.data.remote.seldevel.response.trait

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TraitResponse(
    val type: String,
    val config: Map<String, Any>? = null,
)
