package app.fragment

import app.api.input.WidgetType

/**
 * Response object of the GraphQL API, as its adapter reads and writes it.
 */
data class CtaItem(
    val id: String,
    val cta_text: String?,
    val share_background_image_dark_url: String?,
    val share_background_image_light_url: String?,
    val share_image_url: String?,
    val subtitle: String?,
    val title: String,
    val type: WidgetType
)
