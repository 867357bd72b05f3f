/*
 * Serializable set of display texts and image URLs, each defaulting to an empty string so a
 * payload missing any key still decodes.
 */
package org.quasania.android.cache.db.realtime.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ValnoNixEntityModel(
  val title: String = "",
  val subtitle: String = "",
  @SerialName("cta_text") val ctaText: String = "",
  @SerialName("share_image_url") val shareImageUrl: String = "",
  @SerialName("share_background_image_light_url") val shareBackgroundImageLightUrl: String = "",
  @SerialName("share_background_image_dark_url") val shareBackgroundImageDarkUrl: String = "",
  @SerialName("valid_until") val validUntil: String = "",
)
