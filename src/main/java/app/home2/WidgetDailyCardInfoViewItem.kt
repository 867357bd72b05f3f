/*
 * Display values for the daily card. DailyWidgetMapper fills the three strings from resources and
 * derives the flags from playback state.
 */
package app.home2

import ui.featured.FeaturedColorViewItem

data class WidgetDailyCardInfoViewItem(
    val type: String,
    val title: String,
    val speakers: String,
    val isAvailable: Boolean,
    val isCurrentlyPlaying: Boolean,
    val isPlayed: Boolean,
    val isHighlighted: Boolean,
    val featuredColor: FeaturedColorViewItem?,
    val isInteractedToday: Boolean,
)
