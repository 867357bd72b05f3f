/*
 * Immutable image card extending BaseCard, with hand-written hash and string forms that cover all
 * seven constructor properties.
 */
package app.content4

import android.net.Uri

/**
 * Card showing an image, with separate phone and tablet image URLs and an optional deep link.
 */
data class ImageCard(

    override val position: Int,
    val deepLink: Uri?,
    override val id: String,
    override val title: String,
    override val typeTag: String,
    val imageUrl: String,
    val imageTabletUrl: String,


    ) : BaseCard() {

    /**
     * Folds each property in with a 31 multiplier, so equal cards hash alike; a null deepLink adds
     * 0.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + position
        result = 31 * result + typeTag.hashCode()
        result = 31 * result + imageUrl.hashCode()
        result = 31 * result + imageTabletUrl.hashCode()
        result = 31 * result + (deepLink?.hashCode() ?: 0)
        return result
    }

    /**
     * Labels itself Image, not ImageCard.
     */
    override fun toString(): String =
        "Image(id=$id, title=$title, position=$position, typeTag=$typeTag, imageUrl=$imageUrl, " +
            "imageTabletUrl=$imageTabletUrl, deepLink=$deepLink)"
}
