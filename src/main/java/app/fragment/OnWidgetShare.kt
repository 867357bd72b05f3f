/*
 * Holds a share widget's id, title and type, plus optional call-to-action text, subtitle and image
 * URLs.
 */
package app.fragment

import app.api.input.WidgetType

data class OnWidgetShare(
    val id: String,
    val ctaText: String?,
    val shareBackgroundImageDarkUrl: String?,
    val shareBackgroundImageLightUrl: String?,
    val shareImageUrl: String?,
    val subtitle: String?,
    val title: String,
    val type: WidgetType,
) {
    /**
     * Labels each value with a snake_case key, so the printed names differ from the property
     * names.
     */
    override fun toString(): String =
        "OnWidgetShare(id=$id, cta_text=$ctaText, share_background_image_dark_url=$shareBackgroundImageDarkUrl" +
            ", share_background_image_light_url=$shareBackgroundImageLightUrl, share_image_url=$shareImageUrl" +
            ", subtitle=$subtitle, title=$title, type=$type)"
}
