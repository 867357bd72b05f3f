/*
 * Shadow with a required color; radius and offsets default to zero when absent.
 */
package com.seldevel.data.remote.seldevel.response.styling

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class StyleShadowResponse(
    val color: StyleColorResponse,
    val radius: Double = 0.0,
    val x: Double = 0.0,
    val y: Double = 0.0,
)
