/*
 * Display content for the ValnoNix widget: a title, optional texts, light and dark background
 * images, and an optional expiry instant.
 */
package app.invite5

import kotlinx.datetime.Instant

data class ValnoNixModel(
    val title: String,
    val subtitle: String?,
    val imageUrl: String?,
    val backgroundImageLightUrl: String?,
    val backgroundImageDarkUrl: String?,
    val ctaText: String?,
    val validUntil: Instant?,
)
