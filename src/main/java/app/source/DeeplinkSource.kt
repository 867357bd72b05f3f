package app.source

/**
 * Where a deep link was opened from; its name is what the deep-link handler records.
 */
enum class DeeplinkSource {
    HOME_CTA,
    HOME_DRAWER_CTA,
    HOME_FEATURED,
    HOME_WIDGET_IMAGE,
    LANDER,
    SEARCH,
    OTHER;

    companion object {
        val all: List<DeeplinkSource> = entries
    }
}
