package app.content4

import android.net.Uri

/**
 * Card used to share an image, with an optional subtitle, light and dark background images and button text.
 */
data class ShareCard(
    override val id: String,
    override val title: String,
    override val position: Int,
    override val typeTag: String,
    val subtitle: String?,
    val imageUrl: Uri?,
    val backgroundImageLightUrl: Uri?,
    val backgroundImageDarkUrl: Uri?,
    val ctaText: String?
) : BaseCard() {

    /**
     * Nullable fields are printed as "null" when absent.
     */
    override fun toString(): String =
        "Share(id=$id, title=$title, position=$position, typeTag=$typeTag, subtitle=$subtitle, " +
            "imageUrl=$imageUrl, backgroundImageLightUrl=$backgroundImageLightUrl, " +
            "backgroundImageDarkUrl=$backgroundImageDarkUrl, ctaText=$ctaText)"
}
