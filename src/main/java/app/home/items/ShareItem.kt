/*
 * Represents a share card in the home feed under AgendaType.Carousel. Besides the shared
 * properties it has an optional subtitle, image, light and dark background images, and
 * call-to-action text. Any of those five may be null, and equals, hashCode and toString all accept
 * null without throwing.
 */
package app.home.items

class ShareItem(override val id: String,
                override val title: String,
                override val position: Int,
                override val tab: HomeTab,
                override val typeTag: String,
                val subtitle: String?,
                val imageUrl: String?,
                val backgroundImageLightUrl: String?,
                val backgroundImageDarkUrl: String?,
                val ctaText: String?
): FeedItem(AgendaType.Carousel) {
    /**
     * Nullable properties are compared with !=, which treats two nulls as equal and a null against
     * any string as unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ShareItem) return false

        if (id != other.id) return false
        if (title != other.title) return false
        if (position != other.position) return false
        if (tab != other.tab) return false
        if (typeTag != other.typeTag) return false
        if (subtitle != other.subtitle) return false
        if (imageUrl != other.imageUrl) return false
        if (backgroundImageLightUrl != other.backgroundImageLightUrl) return false
        if (backgroundImageDarkUrl != other.backgroundImageDarkUrl) return false
        if (ctaText != other.ctaText) return false

        return true
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + position
        result = 31 * result + tab.hashCode()
        result = 31 * result + typeTag.hashCode()
        // Each of the five optional fields adds 0 when null, so this never dereferences a null.
        // The order of the steps determines the number, so reordering them changes every hash but
        // still keeps hashCode consistent with equals.
        result = 31 * result + (subtitle?.hashCode() ?: 0)
        result = 31 * result + (imageUrl?.hashCode() ?: 0)
        result = 31 * result + (backgroundImageLightUrl?.hashCode() ?: 0)
        result = 31 * result + (backgroundImageDarkUrl?.hashCode() ?: 0)
        result = 31 * result + (ctaText?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        // Null fields print as the text null.
        return "Share(" +
                "id=$id, " +
                "title=$title, " +
                "position=$position, " +
                "tab=$tab, " +
                "typeTag=$typeTag, " +
                "subtitle=$subtitle, " +
                "imageUrl=$imageUrl, " +
                "backgroundImageLightUrl=$backgroundImageLightUrl, " +
                "backgroundImageDarkUrl=$backgroundImageDarkUrl, " +
                "ctaText=$ctaText" +
                ")"
    }


}
